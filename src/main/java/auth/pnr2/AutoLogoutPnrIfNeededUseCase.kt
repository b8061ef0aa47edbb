package auth.pnr2

import app.syncapi.AutoLogoutPort
import io.reactivex.rxjava3.core.Completable

class AutoLogoutPnrIfNeededUseCase(
        private val autoLogoutPnrIfNeededInteractor: AutoLogoutPnrInteractor
) : AutoLogoutPort, AutoLogoutCapable {
  override fun clearEventStore(): Completable = autoLogoutPnrIfNeededInteractor.autoLogoutIfNeeded()
  /**
   * Completes at once with no effect, unlike clearEventStore, which may log out.
   */
  override fun completeEmpty(): Completable = Completable.complete()
}
