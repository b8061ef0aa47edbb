/*
 * Stores cookies for a URL in CookieManager, using each Cookie's string form.
 */
package net.melbetec

import android.webkit.CookieManager
import net.http.Cookie

class CookieWriter(
    private val cookieManager: CookieManager,
) {

    fun writeCookie(url: String, cookie: Cookie) {
        cookieManager.setCookie(url, "$cookie")
        // Flushes after each cookie, so a list of n cookies flushes n times.
        cookieManager.flush()
    }

    fun writeCookies(url: String, cookies: List<Cookie>) {
        cookies.forEach { writeCookie(url, it) }
    }
}
