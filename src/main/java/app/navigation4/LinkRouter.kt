/*
 * Reports whether a URI is handled outside the page: mailto returns the mail handler's result, tel
 * returns true, anything else false.
 */
package app.navigation4

class LinkRouter(private val mailLinkHandler: MailLinkHandler, private val linkDetector: LinkDetector) {
    fun routeLink(uri: String): Boolean {
        return when {
            linkDetector.isMailUri(uri) -> mailLinkHandler.handleUrl(uri)
            linkDetector.isTelUri(uri) -> true
            else -> false
        }
    }
}
