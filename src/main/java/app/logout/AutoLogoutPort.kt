package app.logout

import io.reactivex.rxjava3.core.Completable

/**
 * A data-sync listener of the onboard menu notifications (see app.onboard.CalteVioObserver).
 */
interface AutoLogoutPort {
    fun runDetection(): Completable
    fun syncBounds(): Completable
}
