/*
 * Refreshes a cookie only for profile sessions: refresh() checks authStateProvider.isProfile()
 * and, if true, runs the token exchange, otherwise it returns an already completed Completable.
 */
package auth.cookie

import io.reactivex.rxjava3.core.Completable
import app.auth.AuthStateProvider
import auth.cookies.OneIdTokenExchanger

class SessionCookieRefresher(
        private val authStateProvider: AuthStateProvider,
        private val refreshSTATCookieInteractor: OneIdTokenExchanger
) : CookieRefresher {

    /**
     * The profile check runs when refresh() is called, not when the returned Completable is
     * subscribed.
     */
    override fun refresh(): Completable = when {
        isAuthenticated() -> refreshCookieCompletable()
        else -> Completable.complete()
    }

    private fun isAuthenticated(): Boolean = authStateProvider.isProfile()

    // Refresh failures are swallowed so the caller always completes
    private fun refreshCookieCompletable(): Completable =
            refreshSTATCookieInteractor.exchangeTokenAndUpdate()
                    .onErrorComplete()
}
