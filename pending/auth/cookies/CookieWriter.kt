package auth.cookies

import app.cookie.Cookie
import app.web.CookieSetter

class CookieWriter(private val cookieSetter: CookieSetter) {

    // Failures while writing complete instead of erroring
    fun writeCookiesSafely(cookies: List<Cookie>): Qu.b_2 =
        writeCookiesAction(cookies)
            .E()

    private fun writeCookiesAction(cookies: List<Cookie>): Qu.b_2 =
        Qu.b_2.y {
            cookies.forEach { cookie ->
                val cookieDomain = "https://${cookie.domain}"
                cookieSetter.writeCookie(cookieDomain, cookie)
            }
        }
}
