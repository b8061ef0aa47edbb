/*
 * Functional contract reporting the login state once as a Single.
 */
package credentials

import io.reactivex.rxjava3.core.Single

fun interface LoginStateSource {
    fun observeLoggedIn(): Single<Boolean>
}
