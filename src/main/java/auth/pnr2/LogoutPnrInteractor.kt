/*
 * Performs PNR logout as one Completable in a fixed order: log the start, refresh the session,
 * clear app state, then set the auth source to LoggedOut.
 */
package auth.pnr2

import app.auth.AuthRepository
import app.auth.AuthState
import app.logging3.AppLogger
import app.reset.AsyncClearable
import auth2.AuthSource
import io.reactivex.rxjava3.core.Completable

class LogoutPnrInteractor(
        private val authenticateManager: AuthRepository,
        private val appStateCleaner: AsyncClearable,
        private val authStateStore: AuthSource
) {
  fun logout(): Completable {
    // fromCallable delays the start log until subscription. An error at any step skips the later
    // steps, so the state is not set to LoggedOut, and the error is logged and then passed on.
    return Completable.fromCallable { logLogoutStarted() }
        .andThen(authenticateManager.refreshSession())
        .andThen(appStateCleaner.clear())
        .andThen(clearAuthState())
        .doOnComplete { logLogoutSuccess() }
        .doOnError { error -> logLogoutError(error) }
  }

  private fun clearAuthState(): Completable {
    return authStateStore.performAuthAction(AuthState.LoggedOut)
  }

  private fun logLogoutStarted() {
    AppLogger.logInfo("Logout Pnr started.")
  }

  private fun logLogoutSuccess() {
    AppLogger.logInfo("Logout Pnr successfully")
  }

  private fun logLogoutError(error: Throwable) {
    AppLogger.logWarning("Error when app logout Pnr : ${error.localizedMessage}")
  }
}
