package autologout

import io.reactivex.rxjava3.core.Completable

/**
 * A data-sync listener that logs out a PNR session when nothing is left of it
 * (see auth.pnr2.AutoLogoutPnrIfNeededUseCase).
 */
interface AutoLogoutPort {
    fun autoLogoutPnr(): Completable
    fun noOpAutoLogout(): Completable
}
