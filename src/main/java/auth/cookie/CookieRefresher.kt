/*
 * Declares a cookie refresh whose outcome is reported through an RxJava Completable.
 */
package auth.cookie

import io.reactivex.rxjava3.core.Completable

interface CookieRefresher {
    fun refresh(): Completable
}
