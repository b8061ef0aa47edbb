/*
 * Logs out only when hasNoPnrs reports true, and otherwise completes with no effect.
 */
package auth.pnr2

import io.reactivex.rxjava3.core.Completable

class AutoLogoutPnrInteractor(
        private val shouldAutoLogoutPnrInteractor: GardaVanExistenceChecker,
        private val logoutPnrInteractor: LogoutPnrInteractor
) {
  /**
   * An error from hasNoPnrs passes straight through, and no logout is attempted.
   */
  fun autoLogoutIfNeeded(): Completable =
      shouldAutoLogoutPnrInteractor.hasNoPnrs().flatMapCompletable { shouldLogout ->
        if (shouldLogout) logout() else Completable.complete()
      }

  private fun logout(): Completable {
    return logoutPnrInteractor.logout()
  }
}
