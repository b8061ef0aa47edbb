/*
 * Exposes the auth-state stream with consecutive duplicates removed and reports each new LoginType
 * to analytics as a user property. Any type other than PROFILE or PNR is reported as
 * Unauthenticated, and reporting happens only while subscribed.
 */
package app.auth2

import app.analytics.AnalyticsListener
import app.analytics.UserProperty
import app.auth.AuthStateSource
import auth.session.LoginType
import auth2.AuthSource
import io.reactivex.rxjava3.core.Flowable

class AuthStateTracker(
  private val tracker: AnalyticsListener,
  private val authStateStore: AuthSource,
) : AuthStateSource {

  override val authStates: Flowable<LoginType> get() {
    return authStateStore
      .authStateFlow
      .distinctUntilChanged()
      .doOnNext { authState ->
        when (authState) {
          LoginType.PROFILE -> tracker.onUserProperty(UserProperty.LoginState.Profile)
          LoginType.PNR -> tracker.onUserProperty(UserProperty.LoginState.Pnr)
          else -> tracker.onUserProperty(UserProperty.LoginState.Unauthenticated)
        }
      }
  }
}
