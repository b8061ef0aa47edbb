/*
 * Hands every cookie from ConsentCookieCreator to pages on the check-in host; the uri argument
 * does not change which cookies are returned.
 */
package app.consent

import android.net.Uri
import androidext.matchesDomain
import app.checkin2.CheckInUrl
import app.staticpages.BasePageConfig
import webcookies.WebCookie
import webcookies.WebCookieProvider

class CheckInCookieProvider(
    private val checkInUrl: CheckInUrl,
    private val webviewConfig: BasePageConfig,
    private val consentCookieCreator: ConsentCookieCreator
) : WebCookieProvider {

    override fun getCookies(uri: Uri): List<WebCookie> {
        return consentCookieCreator.getAllCookies()
    }

    override fun isApplicable(uri: Uri): Boolean {
        // Both checks must hold: the host must equal checkInUrl's host, and the URI must not match
        // the queryString domain, which ConsentWebCookieProvider handles.
        return checkInUrl.host == uri.host
                && !uri.matchesDomain(webviewConfig.queryString)
    }
}
