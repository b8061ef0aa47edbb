/*
 * Writes a list of cookies through the injected cookie setter as a deferred Completable that runs
 * only on subscription and completes even if writing fails.
 */
package auth.cookies

import net.http.Cookie
import net.melbetec.CookieWriter as CookieSetter
import io.reactivex.rxjava3.core.Completable

class CookieWriter(private val cookieSetter: CookieSetter) {

    // Failures while writing complete instead of erroring
    fun writeCookiesSafely(cookies: List<Cookie>): Completable =
        writeCookiesAction(cookies)
            .onErrorComplete()

    private fun writeCookiesAction(cookies: List<Cookie>): Completable =
        Completable.fromAction {
            cookies.forEach { cookie ->
                val cookieDomain = "https://${cookie.domain}"
                cookieSetter.writeCookie(cookieDomain, cookie)
            }
        }
}
