/*
 * Judges a URL trusted exactly when it is not blocked.
 */
package urlvalidation

import patterns.UrlPatterns
import regex.RegexMatcher
import url.check.UrlPredicate

class UrlValidator : UrlPredicate {
    private val urlPattern = RegexMatcher("^https?://[\\w\\-]+(\\.[\\w\\-]+)*(:[0-9]+)?(/.*)?$")

    override fun isTrusted(url: String): Boolean {
        return isBlocked(url).not()
    }

    /**
     * Blocked only when both WEB_URL and the local http/https host, optional port and path pattern
     * reject the URL.
     */
    override fun isBlocked(url: String): Boolean {
        return !(UrlPatterns.WEB_URL.matcher(url).matches() ||
                urlPattern matches url)
    }
}
