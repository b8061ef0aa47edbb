/*
 * Translates each booking state emitted by the booking flow into an action on the booking web
 * view: loading a GET or POST request, navigating with PNR credentials, closing, or showing an
 * error or overlay. Every failure state first goes through reportError, which writes the message
 * to the log and sends it to the crash reporter. It then either shows an error on the booking view
 * or one of four overlays on the UI component. External deep links leave the web view and end the
 * flow.
 */
package booking.web

import app.booking.flow.BookingState
import app.logging3.CrashReporter
import app.navigation4.ExternalPageLinkHandler
import app.webview.booking.BookingWebContract
import app.webview.booking.WebViewPresenter
import com.ixlelia.lhgroupapp.webview.client.MainWebViewClientError
import deeplink3.DeeplinkTarget
import http.HttpRequest
import logging.Logger2
import uicomponent.UiComponentHolder

class BookingEventHandler(private val externalPageLinkHandler: ExternalPageLinkHandler) :
    UiComponentHolder<WebViewPresenter>() {

    /**
     * The UI component must be set before this is called, since the view is fetched from it on
     * each event.
     */
    fun handleEvent(event: BookingState) {
        val view: BookingWebContract = uiComponent.bookingView()

        Logger2.debug("Received booking event : $event")

        // Besides the loading and error cases, Reset shows the credentials error and Searching
        // closes the view. NoInternetConnection is logged with the deeplink retrieval prefix and
        // shows the tertiary overlay.
        when (event) {
            is BookingState.LoginPnr -> view.navigateToDestination(event.pnrCredentials, event.destination)
            is BookingState.UrlSuccess -> view.loadRequest(HttpRequest.Get(event.url))
            is BookingState.UrlFailure -> onSearchUrlFailure(event)
            is BookingState.DeeplinkRetrievalSuccess -> handleDeeplink(view = view, deeplink = event.deeplink)
            is BookingState.DeeplinkRetrievalFailure -> onDeeplinkFailure(event)
            is BookingState.NoInternetConnection -> onDeeplinkRetrievalFailure(event)
            is BookingState.AkamaiError -> onAkamaiError(event)
            is BookingState.DeeplinkInvalidUrlError -> onInvalidSearchUrl()
            is BookingState.DeeplinkEmptyUrlError -> onEmptySearchUrlError()
            is BookingState.Reset -> view.showCredentialsError()
            is BookingState.Searching -> view.close()
            is BookingState.CookiesRefreshed -> view.onCookiesRefreshed()
        }
    }

    private fun handleDeeplink(
        view: BookingWebContract,
        deeplink: DeeplinkTarget.Link,
    ) {
        // Only external links leave the web view; POST links keep their body in the request.
        when (deeplink) {
            is DeeplinkTarget.Link.External -> openDeeplinkUrl(deeplink.url)
            is DeeplinkTarget.Link.Post -> view.loadRequest(HttpRequest.Post(deeplink.url, deeplink.body))
            is DeeplinkTarget.Link.Get -> view.loadRequest(HttpRequest.Get(deeplink.url))
        }
    }

    private fun onSearchUrlFailure(event: BookingState.UrlFailure) {
        // The log text is the prefix, a space, then the error, e.g. "Booking search url failure,
        // description: <error>".
        reportError(errorLog = "${ERROR_SEARCH_URL_FAILURE} ${event.error}")
        uiComponent.bookingView().onError(event.error)
    }

    private fun onDeeplinkFailure(event: BookingState.DeeplinkRetrievalFailure) {
        reportError(errorLog = "${ERROR_DEEPLINK_RETRIEVAL} ${event.error}")
        uiComponent.showSecondaryOverlay()
    }

    private fun onDeeplinkRetrievalFailure(event: BookingState.NoInternetConnection) {
        reportError(errorLog = "${ERROR_DEEPLINK_RETRIEVAL} ${event.error}")
        uiComponent.showTertiaryOverlay()
    }

    private fun onAkamaiError(event: BookingState.AkamaiError) {
        reportError(errorLog = "${ERROR_AKAMAI} ${event.error}")
        uiComponent.showPrimaryOverlay()
    }

    private fun onInvalidSearchUrl() {
        reportError(ERROR_SEARCH_INVALID_URL)
        uiComponent.bookingView().onError(ERROR_SEARCH_INVALID_URL)
    }

    private fun onEmptySearchUrlError() {
        reportError(ERROR_EMPTY_URL)
        uiComponent.showQuaternaryOverlay()
    }

    /**
     * The external handler gets the URL first, then the booking view is closed, ending the flow.
     */
    private fun openDeeplinkUrl(url: String) {
        externalPageLinkHandler.handleUrl(url)
        finishFlow()
    }

    private fun finishFlow() {
        uiComponent.bookingView().close()
    }

    /**
     * Each report goes both to the log and, wrapped in MainWebViewClientError, to the crash
     * reporter.
     */
    private fun reportError(errorLog: String) {
        Logger2.error(errorLog)
        CrashReporter.report(MainWebViewClientError(errorLog))
    }

    companion object {
        private const val ERROR_DEEPLINK_RETRIEVAL = "Booking deeplink retrieval failure, description:"
        private const val ERROR_SEARCH_URL_FAILURE = "Booking search url failure, description:"
        private const val ERROR_SEARCH_INVALID_URL = "Booking search invalid url"
        private const val ERROR_AKAMAI = "Akamai error during deeplink retrieval, description:"
        private const val ERROR_EMPTY_URL = "Booking search empty url error"
    }
}
