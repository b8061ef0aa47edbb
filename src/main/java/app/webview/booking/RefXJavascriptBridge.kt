/*
 * Receives string messages posted by web page JavaScript and turns them into calls on the attached
 * presenter's host. Each message is parsed first as a booking flow message; one the booking parser
 * marks unknown is parsed again as a payment hub message, and only if that is also unknown is it
 * reported. attachView must run before messages arrive, since it stores the presenter the handlers
 * use and registers this object on the page; startTracking removes that registration.
 */
package app.webview.booking

import android.webkit.JavascriptInterface
import app.pnr3.PnrCredentialsFactory
import app.webview.bridge.WebBridge
import app.webview.error.UnknownMessageLogger
import com.ixlelia.lhgroupapp.webview.message.RefXWebMessage
import com.ixlelia.lhgroupapp.webview.message.RefXWebMessageParser
import com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessage
import com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessageParser
import uicomponent.UiComponentHolder

class RefXJavascriptBridge(
    private val refXWebMessageAdapter: RefXWebMessageParser,
    private val lhPaymentHubWebMessageAdapter: LHPaymentHubWebMessageParser,
    private val unknownMessageHandler: UnknownMessageLogger,
    private val pnrCredentialsMapper: PnrCredentialsFactory,
) : UiComponentHolder<BookingWebPresenter>(), WebBridge {

    private fun handleBasketChanged(isEmpty: Boolean) {
        uiComponent.host.setBasketEmpty(isEmpty)
    }

    private fun handleBookingConfirmed(message: RefXWebMessage.BookingConfirmed) {
        val pnrCredentials = pnrCredentialsMapper.create(
            message.pnr,
            message.firstName,
            message.lastName
        )
        uiComponent.host.showBookingConfirmed(pnrCredentials)
    }

    private fun handleLoadingFinished() {
        uiComponent.host.dismissLoading()
    }

    private fun handlePageChanged(screenName: String) {
        uiComponent.host.trackScreen(screenName)
    }

    private fun handleExternalMessage(message: String) {
        when (val webMessage = lhPaymentHubWebMessageAdapter.parseMessage(message)) {
            is LHPaymentHubWebMessage.ExternalLink -> uiComponent.host.openExternalLink(webMessage.url)
            is LHPaymentHubWebMessage.PaymentHubUnknown -> handleUnknownMessage(message)
        }
    }

    private fun handleUnknownMessage(details: String?) {
        unknownMessageHandler.reportUnknownMessage(details, "RefX Booking Flow")
    }

    override fun attachView(uiComponent: BookingWebPresenter) {
        super.setUiComponent(uiComponent)
        // Registered only after the presenter is stored, so handlers invoked from the page already
        // have a presenter to reach.
        uiComponent.host.addJavaScriptInterface(this, BOOKING_WEBVIEW_JAVASCRIPT_BRIDGE)
    }

    fun startTracking() {
        // Guarded because removal goes through the presenter's host, which cannot be reached when
        // no presenter has been attached.
        if (hasUiComponent()) {
            uiComponent.host.removeJavaScriptInterface(BOOKING_WEBVIEW_JAVASCRIPT_BRIDGE)
        }
    }

    /**
     * Invoked from page JavaScript rather than app code; any exception from parsing or handling is
     * caught and reported as an unknown message with its localized text, so none propagates back
     * to the page.
     */
    @JavascriptInterface
    override fun postMessage(message: String?) {
        try {
            if (message == null) {
                handleUnknownMessage(null)
                return
            }
            when (val webMessage = refXWebMessageAdapter.parse(message)) {
                is RefXWebMessage.BasketChanged -> handleBasketChanged(webMessage.isEmpty)
                is RefXWebMessage.BookingConfirmed -> handleBookingConfirmed(webMessage)
                is RefXWebMessage.FlowEnd -> handleLoadingFinished()
                is RefXWebMessage.PageChanged -> handlePageChanged(webMessage.screenName)
                is RefXWebMessage.Unknown -> handleExternalMessage(message)
            }
        } catch (exception: Exception) {
            handleUnknownMessage(exception.localizedMessage)
        }
    }

    private companion object {
        const val BOOKING_WEBVIEW_JAVASCRIPT_BRIDGE = "groupapp"
    }
}
