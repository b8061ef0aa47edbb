/*
 * Adds the mailto prefix to a string unless it already starts with it.
 */
package app.navigation4

class MailToUriFormatter {

    fun format(uri: String) = uri.takeIf {
        it.startsWith(MAIL_TO_PREFIX)
    } ?: "$MAIL_TO_PREFIX$uri"

    companion object {
        private const val MAIL_TO_PREFIX = "mailto:"
    }
}
