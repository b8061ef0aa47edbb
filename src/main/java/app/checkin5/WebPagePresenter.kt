/*
 * Connects the check-in web page component to its host screen and view model. `attach` stores the
 * component and reports the list screen as opened to the in-app message trigger. Later calls are
 * forwarded either to the host (open URL, cancel, authentication change, reload) or to the view
 * model (session id, processing error). Host and view model are read from the component on first
 * use and then kept, so `attach` has to run before any forwarding call.
 */
package app.checkin5

import android.net.Uri
import app.common.lazyNone
import app.inappmessage.screen.Screen
import app.inappmessage.screen.ScreenMessageTrigger
import app.oneid.OneIdAuthorizationUrlUiController
import uicomponent.UiComponentHolder

class WebPagePresenter(
    private val firebaseInAppMessagesSuspendConfigurator : ScreenMessageTrigger,
    private val oneIdAuthorizationUrlUiController: OneIdAuthorizationUrlUiController
) : UiComponentHolder<WebPageUiComponent>() {

    /**
     * Read through `uiComponent` on first access and cached; setting a different component later
     * does not change the host held here.
     */
    private val hostLazy : Lazy<WebPageView> = lazyNone { uiComponent.host }
    private val viewModelLazy : Lazy<CheckInViewModel> = lazyNone { hostLazy.value.viewModel }

    private val host: WebPageView
        get() = hostLazy.value

    private val viewModel: CheckInViewModel
        get() = viewModelLazy.value

    fun attach(uiComponent: WebPageUiComponent) {
        super.setUiComponent(uiComponent)
        // The screen-opened report is sent on every `attach` call, not just the first.
        firebaseInAppMessagesSuspendConfigurator.onScreenOpened(Screen.ListScreen)
    }

    fun shouldOverrideUrl(url: String?): Boolean {
        return false
    }

    fun openUrl(url : String) {
        host.openUrl(url)
    }

    fun handleUri(url: Uri): Boolean {
        oneIdAuthorizationUrlUiController.handleUri(url)
        // Returns false after handing the URI to the authorization controller, whatever that
        // controller did with it.
        return false
    }

    fun onProcessCancelled() {
        host.onProcessCancelled()
    }

    fun setProfileAuthenticated(isProfileAuthenticated: Boolean) {
        host.onProfileAuthenticationChanged(isProfileAuthenticated)
    }

    fun onPageFinishedUi(url: String) {
        // Every finished page load asks the host to reload; the URL argument is not consulted.
        host.reloadPage()
    }

    fun onPageStarted(url: String) {

    }

    fun onSessionId(sessionId: String) {
        // The session id reported by the page is stored on the view model shared with the host.
        viewModel.storeSessionId(sessionId)
    }

    fun onMessage(message: String) {
        viewModel.handleProcessingError(message)
    }
}
