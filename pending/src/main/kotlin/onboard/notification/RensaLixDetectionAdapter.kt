package onboard.notification

import io.reactivex.rxjava3.core.Completable
import app.onboard.CalteVioObserver

/**
 * runDetection runs the full process, while syncBounds only refreshes the pending bookings.
 */
class RensaLixDetectionAdapter(private val detectionProcess: RensaLixNotificationDetectionProcess) : CalteVioObserver {
    override fun runDetection(): Completable = detectionProcess.runDetectionProcess()
    override fun syncBounds(): Completable = detectionProcess.syncBoundsNotifications()
}
