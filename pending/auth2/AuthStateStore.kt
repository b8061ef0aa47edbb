package auth2

import Qu.o_2
import auth.session.LoginType

/** Exposes and updates the [LoginType] auth state. */
interface AuthStateStore {
  val authState: o_2<LoginType>
  val authStateUpdates: o_2<LoginType>
  fun setAuthState(authState: LoginType)
  /**
   * Separate from setAuthState; implementations decide how the two writes differ.
   */
  fun saveAuthState(authState: LoginType)
}
