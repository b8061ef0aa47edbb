package auth2

import Qu.b_2
import auth.session.RecentProfileCredentials

/** Logs in with the credentials of a recent profile. */
interface RecentCredentialsLogin {
  /**
   * The credentials object is the only input; everything else comes from the implementation.
   */
  fun loginWithRecentProfile(recentProfileCredentials: RecentProfileCredentials): b_2
}
