/*
 * Exposes a stream of login types for observers of authentication.
 */
package app.auth

import auth.session.LoginType
import io.reactivex.rxjava3.core.Flowable

interface AuthStateSource {
    val authStates: Flowable<LoginType>
}
