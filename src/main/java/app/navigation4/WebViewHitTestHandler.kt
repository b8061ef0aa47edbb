/*
 * Routes the link under a web view hit test by its hit type. Email hits go to the mail handler and
 * anchor hits go to the external-page handler, and the choice is logged. A null or blank link
 * yields false, and so does any other hit type.
 */
package app.navigation4

import log.Logger
import android.webkit.WebView
import android.webkit.WebView.HitTestResult

class WebViewHitTestHandler(
    private val mailLinkHandler: MailLinkHandler,
    private val externalPageLinkHandler: ExternalPageLinkHandler
) {

    fun handleHitTest(result: WebView.HitTestResult): Boolean {
        return result.extra
            ?.takeIf { it.isNotBlank() }
            ?.let { extra ->
                logTargetBlank(extra, result.type)
                // The result is the handler's answer. It is null when the type has no handler, and
                // the Elvis operator then turns that into false.
                selectHandler(result.type)?.handleUrl(extra)
            }
            ?: false
    }

    private fun selectHandler(type: Int) = when (type) {
        HitTestResult.EMAIL_TYPE -> mailLinkHandler
        HitTestResult.SRC_ANCHOR_TYPE -> externalPageLinkHandler
        else -> null
    }

    private fun logTargetBlank(extra: String, type: Int) {
        when (type) {
            HitTestResult.EMAIL_TYPE -> {
                Logger.debug("WebView flow: email link with target blank detected - dispatching to email handler: $extra")
            }
            HitTestResult.SRC_ANCHOR_TYPE -> {
                Logger.debug("WebView flow: Page with target blank detected - dispatching to external browser: $extra")
            }
        }
    }

    fun shouldOpenExternal(uri: String): Boolean {
        // Always delegates to the external-page handler, whose answer is always true.
        return externalPageLinkHandler.handleUrl(uri)
    }
}
