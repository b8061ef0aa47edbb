/*
 * Declares how to read the current login state, as a value or as a stream, and how to run logout
 * or other auth actions as Completables.
 */
package auth2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.auth.AuthState
import app.pnr2.RecentPnrData
import auth.session.LoginType

/** Exposes the authentication state and authentication actions. */
interface AuthSource {
  val authConfig: RecentPnrData?
  val authState: LoginType
  val authStateFlow: Flowable<LoginType>
  fun logout(): Completable
  fun performAuthAction(authAction: AuthState): Completable
}
