package onboard.notification

import io.reactivex.rxjava3.core.Completable
import app.onboard.CalteVioObserver

/**
 * When a sync stops (clearEventStore) the full detection runs; when it starts (completeEmpty) only
 * the pending bookings are refreshed.
 */
class RensaLixDetectionAdapter(private val detectionProcess: RensaLixNotificationDetectionProcess) : CalteVioObserver {
    override fun clearEventStore(): Completable = detectionProcess.runDetectionProcess()
    override fun completeEmpty(): Completable = detectionProcess.syncBoundsNotifications()
}
