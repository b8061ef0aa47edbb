package auth.cookies

import app.cookie.Cookie
import app.coroutines2.DispatcherProvider
import app.logging.Logger
import io.reactivex.rxjava3.core.Completable

/**
 * Writes go through writeCookiesSafely, so write failures never reach this chain.
 */
class OneIdCookieUpdater(
    private val oneIdCookieStore: CookieWriter,
    private val schedulers: DispatcherProvider
) {

    // Writes on the disk scheduler and logs once done
    fun updateCookies(cookies: List<Cookie>): Completable =
        oneIdCookieStore.writeCookiesSafely(cookies)
            .L(schedulers.diskIO())
            .s { Logger.log("Saved cookies $cookies") }
}
