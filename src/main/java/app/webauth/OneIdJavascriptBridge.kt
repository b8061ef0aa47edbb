/*
 * Exposes postMessage to page JavaScript under one fixed interface name and turns parsed OneID
 * messages into host callbacks. attach must run before messages arrive, because postMessage uses
 * host. detach removes the interface only if attach has run. A message that is null, that parses
 * to an unhandled type, or that makes parsing throw goes to the unknown-message logger.
 */
package app.webauth

import android.webkit.JavascriptInterface
import app.common.Logger2
import app.webview.WebBridge
import app.webview.error.UnknownMessageLogger
import com.ixlelia.lhgroupapp.webview.message.oneid.OneIdWebMessage
import com.ixlelia.lhgroupapp.webview.message.oneid.OneIdWebMessageParser

class OneIdJavascriptBridge(
    private val oneIdWebMessageAdapter: OneIdWebMessageParser,
    private val unknownMessageHandler: UnknownMessageLogger,
) : WebBridge {

    companion object {
        private const val JAVASCRIPT_INTERFACE_NAME = "groupapp"
    }

    /**
     * This is set only by attach. A postMessage call before attach throws inside the try block and
     * gets reported as unknown, and detach avoids the same failure through its isInitialized
     * check.
     */
    private lateinit var host: OneIdWebMessageHost

    fun attach(host: OneIdWebMessageHost) {
        this.host = host
        host.attachBridge(this, JAVASCRIPT_INTERFACE_NAME)
    }

    @JavascriptInterface
    fun postMessage(message: String?) {
        Logger2.debug("Post message: $message")
        try {
            if (message == null) {
                reportUnknownMessage(null)
                return
            }

            // An authentication-required message maps to a cancel and a profile-deleted message to
            // the signed-in callback. Any other parsed type is reported along with the raw
            // message.
            when (val webMessage = oneIdWebMessageAdapter.parseMessage(message)) {
                is OneIdWebMessage.OneIdAuthenticationRequired -> dispatchCancel()
                is OneIdWebMessage.AirEmProfileDeleted -> host.onOneIdSignedIn()
                else -> reportUnknownMessage(message)
            }
        } catch (e: Exception) {
            reportUnknownMessage(e.localizedMessage)
        }
    }

    private fun dispatchCancel() {
        host.onOneIdCancelled()
    }

    fun detach() {
        if (::host.isInitialized) {
            host.removeJavascriptInterface2(JAVASCRIPT_INTERFACE_NAME)
        }
    }

    private fun reportUnknownMessage(details: String?) {
        // Every report is tagged with this fixed page label.
        val currentPage = "Profile overview"
        unknownMessageHandler.reportUnknownMessage(details, currentPage)
    }
}
