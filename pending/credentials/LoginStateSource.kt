package credentials

import Qu.s_2

/**
 * Functional interface, so a lambda can supply whether the user is logged in.
 */
fun interface LoginStateSource {
    fun observeLoggedIn(): s_2<Boolean>
}
