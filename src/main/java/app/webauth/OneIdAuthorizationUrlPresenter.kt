/*
 * Routes URLs and view model events for the OneID authorization page. bindView must run first,
 * because handleEvent and the continue-URL case both read uiComponent.host.
 */
package app.webauth

import android.net.Uri
import app.staticpages.PagePaths
import uicomponent.UiComponentHolder

@Suppress("MemberVisibilityCanBePrivate")
class OneIdAuthorizationUrlPresenter(
    private val oneIdAuthorizationUrlController: OneIdAuthorizationUrlUiController,
) : UiComponentHolder<OneIdAuthorizationUrlFragment>() {

    fun bindView(uiComponent: OneIdAuthorizationUrlFragment) {
        super.setUiComponent(uiComponent)
        oneIdAuthorizationUrlController.setUiComponent(uiComponent)
    }

    /**
     * Only an exact string match with continueBase is handled here, and that case always returns
     * true. Any other URI, including one with extra query parameters, goes to the controller.
     */
    fun handleUrl(uri: Uri): Boolean = if (uri.toString() == PagePaths.instance.continueBase) {
        onNavigateBack()
    } else {
        oneIdAuthorizationUrlController.handleUrl(uri)
    }

    fun handleEvent(event: OneIdUrlResult) = with (uiComponent.host) {
        when(event) {
            is OneIdUrlResult.UrlCancelled -> dismiss()
            is OneIdUrlResult.UrlFailure -> onError(event.error)
            is OneIdUrlResult.UrlPending -> canGoBack()
            is OneIdUrlResult.UrlSuccess -> loadRequest(event.request)
        }
    }

    private fun onNavigateBack(): Boolean {
        uiComponent.host.canGoBack()
        return true
    }
}
