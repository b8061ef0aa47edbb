package auth.cookie

import Qu.b_2

interface CookieRefresher {
    /**
     * SessionCookieRefresher returns a result without refreshing when no profile is active.
     */
    fun refresh(): b_2
}
