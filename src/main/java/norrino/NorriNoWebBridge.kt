/*
 * Receives messages the page posts through the JavaScript interface named groupapp and turns
 * booking messages into booking navigation on the host. attach stores the host and registers the
 * bridge. detach unregisters it only if attach has run.
 */
package norrino

import android.webkit.JavascriptInterface
import app.booking3.DeeplinkMapper
import app.webview.error.UnknownMessageLogger
import com.ixlelia.lhgroupapp.webview.message.norrino.NorriNoParser
import com.ixlelia.lhgroupapp.webview.message.norrino.NorriNoWebMessage
import logging.logd
import webbridge.WebBridge

class NorriNoWebBridge(
    private val norriNoWebMessageAdapter: NorriNoParser,
    private val unknownMessageHandler: UnknownMessageLogger,
    private val webBookingRequestMapper: DeeplinkMapper,
) : WebBridge {
    companion object {
        private const val TAG = "Destination Finder WebView"
    }

    @Suppress("LateinitUsage")
    private lateinit var host: WebBookingNavigator

    /**
     * Every outcome other than a forwarded booking is reported as unknown under TAG: other message
     * types, a null message, or any exception from parsing, mapping or opening. An exception's
     * localized message becomes the report detail.
     */
    @JavascriptInterface
    override fun postMessage(message: String?) {
        logd("Post message: $message")
        try {
            if (message != null) {
                val webMessage = norriNoWebMessageAdapter.parse(message)
                when (webMessage) {
                    is NorriNoWebMessage.BookingRequest,
                    is NorriNoWebMessage.OfferBookingRequest,
                    -> forwardBookingRequest(webMessage)

                    else -> reportUnknownMessage(message)
                }
            } else {
                reportUnknownMessage(null)
            }
        } catch (e: Exception) {
            reportUnknownMessage(e.localizedMessage)
        }
    }

    /**
     * Both booking message kinds go through the same mapper. If attach has not set host, the
     * lateinit access throws, and postMessage then reports the message as unknown.
     */
    private fun forwardBookingRequest(bookingRequest: NorriNoWebMessage) {
        host.openBooking(
            webBookingRequestMapper.toDradeMex(bookingRequest),
        )
    }

    private fun reportUnknownMessage(details: String?) {
        unknownMessageHandler.reportUnknownMessage(details, TAG)
    }

    fun attach(host: WebBookingNavigator) {
        this.host = host
        host.addJavascriptInterface(this, "groupapp")
    }

    fun detach() {
        if (::host.isInitialized) {
            host.removeJavascriptInterface("groupapp")
        }
    }
}
