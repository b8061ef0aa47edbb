/*
 * Adds a consentmgr query parameter with a freshly created cookie value to URLs that contain the
 * configured asset path. Before the parameter is added, such a URL is first turned into its
 * solo-continue form, and any other URL is returned unchanged.
 */
package boardingpass.ui

import quaderio.CookieValueCreator
import app.staticpages.BasePageConfig
import net.norvilor.containsDelimiter
import net.norvilor.toSoloContinueUrl

class ConsentUrlModifier(
    private val cookieValueCreator: CookieValueCreator,
    private val webViewConfig: BasePageConfig
) {

    private fun appendConsentParam(url: String, delimiter: String): String {
        // A new cookie value is created on each call.
        val cookie = cookieValueCreator.createValue()
        return "$url${delimiter}consentmgr=$cookie"
    }

    private fun isSoloContinue(url: String): Boolean {
        return url.contains(".solo_continue")
    }

    private fun needsConsent(url: String): Boolean {
        return url.contains(webViewConfig.assetPath)
    }

    fun withConsentCookie(url: String): String {
        if (!needsConsent(url)) {
            return url
        }

        // A URL that already contains ".solo_continue" is kept unchanged rather than converted
        // again.
        val preparedUrl: String = when {
            isSoloContinue(url) -> url

            else -> url.toSoloContinueUrl()
        }

        // For example, "p?a=1" becomes "p?a=1&consentmgr=v", while "p" becomes "p?consentmgr=v".
        val hasDelimiter = preparedUrl.containsDelimiter("?")
        return when (hasDelimiter) {
            false -> appendConsentParam(preparedUrl, delimiter = "?")

            true -> appendConsentParam(preparedUrl, delimiter = "&")
        }
    }

    companion object
}
