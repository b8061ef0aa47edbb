/*
 * Classifies URI strings by a case-sensitive prefix check, so TEL:123 or a string with leading
 * spaces matches neither scheme.
 */
package app.navigation4

class LinkDetector {
    fun isTelUri(uri: String): Boolean {
        return uri.startsWith(TEL_SCHEME)
    }

    fun isMailOrTelUri(uri: String): Boolean {
        return isMailUri(uri) || isTelUri(uri)
    }

    fun isMailUri(uri: String): Boolean {
        return uri.startsWith(MAILTO_SCHEME)
    }

    companion object {
        private const val TEL_SCHEME = "tel:"
        private const val MAILTO_SCHEME = "mailto:"
    }
}
