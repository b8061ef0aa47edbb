package auth2

import io.reactivex.rxjava3.core.Completable
import auth.session.RecentProfileCredentials

/** Logs in with the credentials of a recent profile. */
interface RecentCredentialsLogin {
  /**
   * The credentials object is the only input; everything else comes from the implementation.
   */
  fun loginWithRecentProfile(recentProfileCredentials: RecentProfileCredentials): Completable
}
