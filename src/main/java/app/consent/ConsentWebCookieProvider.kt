/*
 * Attaches every consent cookie from ConsentCookieCreator to requests whose URI matches the
 * queryString domain, the same domain those cookies are set for; the URI does not affect which
 * cookies are returned.
 */
package app.consent

import android.net.Uri
import androidext.matchesDomain
import app.staticpages.BasePageConfig
import webcookies.WebCookie
import webcookies.WebCookieProvider

class ConsentWebCookieProvider(
    private val webviewConfig: BasePageConfig,
    private val consentCookieCreator: ConsentCookieCreator
) : WebCookieProvider {

    override fun getCookies(uri: Uri): List<WebCookie> {
        return consentCookieCreator.getAllCookies()
    }

    override fun isApplicable(uri: Uri): Boolean {
        return uri.matchesDomain(webviewConfig.queryString)
    }
}
