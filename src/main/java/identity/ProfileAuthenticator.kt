/*
 * Logs a profile in with the given credentials, completing once the session is logged in.
 */
package identity

import auth.token2.LoginCredentials
import io.reactivex.rxjava3.core.Completable

interface ProfileAuthenticator {
    fun authenticate(authParameters: LoginCredentials): Completable
}
