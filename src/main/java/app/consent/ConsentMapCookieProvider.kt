/*
 * Turns webviewConfig.ckpParams into cookies for any URI matching the queryString domain. Each
 * entry becomes one cookie with path "/", and gets SameSite Lax when the version check passes.
 */
package app.consent

import android.net.Uri
import androidext.matchesDomain
import app.core.AndroidVersion
import app.staticpages.BasePageConfig
import webcookies.WebCookie
import webcookies.WebCookieProvider

class ConsentMapCookieProvider(
    private val webviewConfig: BasePageConfig,
    private val systemVersionChecker: AndroidVersion
) : WebCookieProvider {

    /**
     * Whether cookies get an explicit Lax SameSite flag, decided by the system version check.
     */
    private fun isLaxSameSiteEnabled(): Boolean = systemVersionChecker.isAtLeastAndroid12()

    override fun getCookies(uri: Uri): List<WebCookie> {
        // The uri argument is unused; the list depends only on ckpParams, and an empty map gives
        // no cookies.
        return webviewConfig.ckpParams.map { entry ->
            val cookieBuilder = WebCookie.Builder(entry.key, entry.value)
                .domain(webviewConfig.queryString)
                .path("/")

            if (isLaxSameSiteEnabled()) {
                cookieBuilder.sameSite(WebCookie.SameSite.Lax)
            }

            cookieBuilder.build()
        }
    }

    override fun isApplicable(uri: Uri): Boolean {
        return uri.matchesDomain(webviewConfig.queryString)
    }
}
