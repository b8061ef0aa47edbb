package auth.cookies

import app.cookie.Cookie
import app.web.CookieSetter
import io.reactivex.rxjava3.core.Completable

class CookieWriter(private val cookieSetter: CookieSetter) {

    // Failures while writing complete instead of erroring
    fun writeCookiesSafely(cookies: List<Cookie>): Completable =
        writeCookiesAction(cookies)
            .E()

    private fun writeCookiesAction(cookies: List<Cookie>): Completable =
        Completable.y {
            cookies.forEach { cookie ->
                val cookieDomain = "https://${cookie.domain}"
                cookieSetter.writeCookie(cookieDomain, cookie)
            }
        }
}
