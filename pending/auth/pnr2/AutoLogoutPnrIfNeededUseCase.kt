package auth.pnr2

import autologout.AutoLogoutPort
import io.reactivex.rxjava3.core.Completable

class AutoLogoutPnrIfNeededUseCase(
        private val autoLogoutPnrIfNeededInteractor: AutoLogoutPnrInteractor
) : AutoLogoutPort, AutoLogoutCapable {
  override fun autoLogoutPnr(): Completable = autoLogoutPnrIfNeededInteractor.autoLogoutIfNeeded()
  /**
   * Completes at once with no effect, unlike autoLogoutPnr, which may log out.
   */
  override fun noOpAutoLogout(): Completable = Completable.complete()
}
