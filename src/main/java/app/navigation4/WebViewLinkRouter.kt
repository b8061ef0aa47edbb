/*
 * Decides where a link from a web view goes, using its source and target URIs. The checks run in a
 * fixed order and the first one that matches wins. Mail or tel links go to the contact router.
 * External domains, and moves from a trusted page to an untrusted one, open externally. Any
 * external deeplink is dispatched. A true result takes the link out of the web view, and false
 * keeps it loading there.
 */
package app.navigation4

import log.Logger
import android.net.Uri
import androidext.truncateToString
import app.logging2.ErrorReporter
import com.ixlelia.lhgroupapp.webview.link.deeplink.NotTrustedUrlException
import linkdetection.ExternalLinkDetector
import linkdetection.PaymentEntryLinkDetector
import linkdetection.TrustedLinkDetector
import deeplinkdispatch.ExternalDeeplinkDispatcher

class WebViewLinkRouter(
    private val contactLinkDispatcher: LinkRouter,
    private val contactLinkDetector: LinkDetector,
    private val externalPageLinkHandler: ExternalPageLinkHandler,
    private val trustedLinkDetector: TrustedLinkDetector,
    private val paymentEntryLinkDetector: PaymentEntryLinkDetector,
    private val externalLinkDetector: ExternalLinkDetector,
    private val externalDeeplinkDispatcher: ExternalDeeplinkDispatcher
) {
    fun route(sourceUri: Uri?, targetUri: Uri): Boolean {
        return when {
            // Contact links are checked first, so a mailto link is never treated as an external
            // domain.
            isContactLink(targetUri) -> {
                logFlow("WebView flow: Contact link detected", sourceUri, targetUri)
                contactLinkDispatcher.routeLink(targetUri.toString())
            }

            isExternalDomain(targetUri) -> {
                logFlow("WebView flow: External domain link detected", sourceUri, targetUri)
                externalPageLinkHandler.handleUrl(targetUri.toString())
            }

            // Leaving a trusted page that is not a payment entry for an untrusted one is reported
            // as an error, then opened externally.
            isTrustedToUntrusted(sourceUri, targetUri) -> {
                logFlow("WebView flow: Transition from trusted into non-trusted detected", sourceUri, targetUri)
                ErrorReporter.report(
                    NotTrustedUrlException(
                        sourceUri,
                        targetUri
                    )
                )
                externalPageLinkHandler.handleUrl(targetUri.toString())
            }

            // This dispatch call both tests and acts. It runs only when no earlier case matched,
            // and its own result picks this branch.
            externalDeeplinkDispatcher.dispatch(sourceUri, targetUri) -> {
                logFlow("WebView flow: External deeplink detected", sourceUri, targetUri)
                true
            }

            else -> {
                logFlow("WebView flow: Non-trusted -> non-trusted transition detected - staying in webView", sourceUri, targetUri)
                false
            }
        }
    }

    fun isTrustedToUntrusted(sourceUri: Uri?, targetUri: Uri) =
        isTrustedNonPayment(sourceUri) && isNotTrusted(targetUri)

    private fun isContactLink(uri: Uri) = contactLinkDetector.isMailOrTelUri(uri.toString())

    private fun isExternalDomain(uri: Uri) = externalLinkDetector.isExternal(uri)

    private fun isNotTrusted(uri: Uri) = !trustedLinkDetector.isTrusted(uri)

    private fun isTrustedNonPayment(uri: Uri?) = trustedLinkDetector.isTrusted(uri) &&
        !paymentEntryLinkDetector.isPaymentEntry(uri)

    private fun logFlow(message: String, sourceUri: Uri?, targetUri: Uri) {
        Logger.debug("$message: ${sourceUri?.truncateToString()} -> ${targetUri.truncateToString()}")
    }
}
