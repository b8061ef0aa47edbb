/*
 * Builds the web view's consent cookies: one cookie per configured override, plus a CONSENTMGR
 * cookie whose value comes from the injected CookieValueCreator. Every cookie is scoped to the
 * queryString domain with path "/", and gets SameSite Lax when
 * systemVersionChecker.isAtLeastAndroid12() is true.
 */
package app.consent

import app.config5.ConfigValues
import app.staticpages.BasePageConfig
import app.core.AndroidVersion
import quaderio.CookieValueCreator
import webcookies.WebCookie

class ConsentCookieCreator(
    private val consentConfig: ConfigValues,
    private val consentCookieValueCreator: CookieValueCreator,
    private val webviewConfig: BasePageConfig,
    private val systemVersionChecker: AndroidVersion
) {

    companion object {}

    private fun buildConsentManagerCookie(): WebCookie {

        // The value is computed again on each call, so the cookie reflects the consent state at
        // the moment it is built.
        val cookieBuilder = WebCookie.Builder("CONSENTMGR", consentCookieValueCreator.createValue())
            .domain(webviewConfig.queryString)
            .path("/")

        if (isLaxSameSiteEnabled()) {
            cookieBuilder.sameSite(WebCookie.SameSite.Lax)
        }

        return cookieBuilder.build()
    }

    private fun buildCategoryCookies(): List<WebCookie> {

        // Each override entry becomes one cookie named by its key; an empty overrides map yields
        // no category cookies.
        return consentConfig.overrides.map { entry ->

            val cookieBuilder = WebCookie.Builder(entry.key, entry.value)
                .domain(webviewConfig.queryString)
                .path("/")

            if (isLaxSameSiteEnabled()) {
                cookieBuilder.sameSite(WebCookie.SameSite.Lax)
            }

            cookieBuilder.build()
        }
    }

    /**
     * Whether cookies get an explicit Lax SameSite flag, decided by the system version check.
     */
    private fun isLaxSameSiteEnabled(): Boolean = systemVersionChecker.isAtLeastAndroid12()

    fun getAllCookies(): List<WebCookie> {
        // Category cookies come first and CONSENTMGR is last; each call builds new cookie objects.
        return buildCategoryCookies() + buildConsentManagerCookie()
    }
}
