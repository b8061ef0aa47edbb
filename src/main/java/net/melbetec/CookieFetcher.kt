/*
 * Reads the cookies stored for a URL and splits the header-style string into a name-to-value map,
 * off the caller's thread.
 */
package net.melbetec

import android.webkit.CookieManager
import app.coroutines2.DispatcherProvider
import io.reactivex.rxjava3.core.Single

class CookieFetcher(
    private val cookieManager: CookieManager,
    private val schedulers: DispatcherProvider
) {

    /**
     * Example: "a=1; b=2" gives {a=1, b=2}; a value keeps any later '=' because only the first one
     * splits; a repeated name keeps its last value.
     */
    fun fetchCookieMap(url: String) =
        cookieManager.getCookie(url)
            .split(";")
            .map(String::trim)
            .associate { it.substringBefore("=") to it.substringAfter("=") }

    /**
     * Any error, including one thrown by fetchCookieMap, becomes an empty map instead of failing
     * the Single.
     */
    fun observeCookies(url: String): Single<Map<String, String>> =
        Single.fromCallable {
            fetchCookieMap(url)
        }.subscribeOn(schedulers.diskIO())
            .onErrorReturnItem(emptyMap())

    companion object
}
