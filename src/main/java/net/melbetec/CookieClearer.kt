/*
 * Clears all WebView cookies as an async action on the disk I/O scheduler, flushing first and then
 * removing everything.
 */
package net.melbetec

import android.webkit.CookieManager
import app.coroutines2.DispatcherProvider
import app.logging.Logger2
import app.task2.AsyncAction
import io.reactivex.rxjava3.core.Completable

class CookieClearer(
    private val cookieManager: CookieManager,
    private val schedulers: DispatcherProvider
) : AsyncAction {

    override fun execute(): Completable =
        Completable.fromCallable {
            clearCookies()
        }.subscribeOn(schedulers.diskIO())

    private fun clearCookies() {
        // A RuntimeException from CookieManager is logged and swallowed, so the Completable still
        // completes.
        try {
            cookieManager.flush()
            cookieManager.removeAllCookies(null)
        } catch (e: RuntimeException) {
            Logger2.log("RuntimeException: ${e.message}")
        }

    }
}
