/*
 * Keeps the current LoginType in persistent SessionState and in a BehaviorSubject seeded from the
 * stored value, so each new subscriber gets the latest type at once. performAuthAction maps an
 * AuthState to a LoginType, stores it, then emits it. This work runs only when the returned
 * Completable is subscribed.
 */
package app.auth2

import app.auth.AuthState
import app.pnr2.RecentPnrData
import auth.session.LoginType
import auth.session.SessionState
import auth2.AuthSource
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import logging.Logger

class AuthStateHolder(
  private val authPreferences: SessionState
) : AuthSource {

  private val authStateSubject: BehaviorSubject<LoginType> =
    BehaviorSubject.createDefault(authPreferences.getLoginType())

  private fun updateAuthState(authState: LoginType) {
    authPreferences.setLoginType(authState)
    authStateSubject.onNext(authState)
  }

  /**
   * Clears only the stored session. The subject keeps its last LoginType, so authStateFlow does
   * not emit because of this call.
   */
  override fun logout(): Completable {
    return authPreferences.clearSession()
  }

  override val authConfig: RecentPnrData? get() {
    return authPreferences.getProfile()
  }

  /**
   * blockingFirst returns at once because the subject has held a value since it was created.
   */
  override val authState: LoginType get() {
    return authStateFlow.blockingFirst()
  }

  override fun performAuthAction(authAction: AuthState): Completable {
    return Completable.fromCallable { applyAuthAction(authAction, this) }
  }

  override val authStateFlow: Flowable<LoginType> get() {
    return authStateSubject.toFlowable(BackpressureStrategy.LATEST)
  }

  companion object {

    /**
     * Pending and LoggedOut both map to UNAUTHENTICATED, and Idle maps to PNR.
     */
    private fun applyAuthAction(authState: AuthState, holder: AuthStateHolder) {
      Logger.log("Change AuthState: $authState")
      when (authState) {
        is AuthState.Idle -> {
          holder.updateAuthState(LoginType.PNR)
        }

        is AuthState.Pending -> {
          holder.updateAuthState(LoginType.UNAUTHENTICATED)
        }

        is AuthState.LoggedIn -> {
          holder.updateAuthState(LoginType.PROFILE)
        }

        is AuthState.LoggedOut -> {
          holder.updateAuthState(LoginType.UNAUTHENTICATED)
        }
      }
    }
  }
}
