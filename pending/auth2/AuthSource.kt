package auth2

import Qu.b_2
import Qu.h_2
import app.auth.AuthState
import app.pnr2.RecentPnrData
import auth.session.LoginType

/** Exposes the authentication state and authentication actions. */
interface AuthSource {
  val authConfig: RecentPnrData
  val authState: LoginType
  val authStateFlow: h_2<LoginType>
  fun logout(): b_2
  /**
   * Takes an AuthState action, which is distinct from the LoginType state exposed above.
   */
  fun performAuthAction(authAction: AuthState): b_2
}
