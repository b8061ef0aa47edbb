/*
 * Decides what happens to URLs the destination finder's web view reports and turns view-model
 * events into calls on the host view. All host access goes through the ui component stored by
 * attachUiComponent, which the ui component calls on itself in onAttached.
 */
package norrino

import android.net.Uri
import app.staticpages.PagePaths
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import http.HttpRequest
import uicomponent.UiComponentHolder

class NorriNoPresenter :
    UiComponentHolder<NorriNoUiComponent>() {

    // Links matching this pattern close the destination finder
    private val deepLinkPattern = Regex(".*/deeplink/cockpit.*")

    /**
     * Every branch returns true, and the first two also dismiss the host. The regex must match the
     * whole URL string, so /deeplink/cockpit may sit anywhere in it. The continue page must equal
     * PagePaths.continueBase exactly, query included.
     */
    fun shouldOverrideUrl(
        uri: Uri,
    ): Boolean {
        val url = uri.toString()
        return when {
            deepLinkPattern.matches(url) -> dismissView()
            url == PagePaths.continueBase -> navigateBack()
            else -> true
        }
    }

    /**
     * Each event maps to exactly one host call. A failure with a null error reaches onError as an
     * empty string.
     */
    fun handleEvent(event: WebViewEvent) = when (event) {
        is WebViewEvent.UrlSuccess -> uiComponent.host.loadRequest(HttpRequest.Get(event.url))
        is WebViewEvent.UrlFailure -> uiComponent.host.onError(event.error.orEmpty())
        is WebViewEvent.BookingRequest -> uiComponent.host.openBooking2(event.webDradeMex)
    }

    fun setDestinationPageType(destinationPageUrlType: DestinationPageUrlType) {
        uiComponent.host.viewModel.handleDestinationPageUrlType(destinationPageUrlType)
    }

    private fun navigateBack(): Boolean {
        uiComponent.host.dismiss()
        return true
    }

    private fun dismissView(): Boolean {
        uiComponent.host.dismiss()
        return true
    }

    override fun attachUiComponent(uiComponent: NorriNoUiComponent) {
        setUiComponent(uiComponent)
    }
}
