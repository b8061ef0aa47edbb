/*
 * Stores cookies by calling the writer's error-swallowing write on the disk IO scheduler and logs
 * the stored list when the write completes.
 */
package auth.cookies

import net.http.Cookie
import app.coroutines2.DispatcherProvider
import app.logging.Logger
import io.reactivex.rxjava3.core.Completable

/**
 * Because the writer turns failures into completion, the "Saved cookies" log also runs when a
 * write failed.
 */
class OneIdCookieUpdater(
    private val oneIdCookieStore: CookieWriter,
    private val schedulers: DispatcherProvider
) {

    // Writes on the disk scheduler and logs once done
    fun updateCookies(cookies: List<Cookie>): Completable =
        oneIdCookieStore.writeCookiesSafely(cookies)
            .subscribeOn(schedulers.diskIO())
            .doOnComplete { Logger.log("Saved cookies $cookies") }
}
