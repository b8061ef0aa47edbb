package auth.cookie

import Qu.b_2
import app.auth.AuthStateProvider
import auth.cookies.OneIdTokenExchanger

class SessionCookieRefresher(
        private val authStateProvider: AuthStateProvider,
        private val refreshSTATCookieInteractor: OneIdTokenExchanger
) : CookieRefresher {

    /**
     * The token exchange runs only for a profile session; any other auth state skips it.
     */
    override fun refresh(): b_2 = when {
        isAuthenticated() -> refreshCookieCompletable()
        else -> b_2.l()
    }

    private fun isAuthenticated(): Boolean = authStateProvider.isProfile()

    // Refresh failures are swallowed so the caller always completes
    private fun refreshCookieCompletable(): b_2 =
            refreshSTATCookieInteractor.exchangeTokenAndUpdate()
                    .E()
}
