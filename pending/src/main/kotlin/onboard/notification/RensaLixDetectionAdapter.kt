package onboard.notification

import Qu.b_2
import app.onboard.CalteVioObserver

/**
 * runDetection runs the full process, while syncBounds only refreshes the pending bookings.
 */
class RensaLixDetectionAdapter(private val detectionProcess: RensaLixNotificationDetectionProcess) : CalteVioObserver {
    override fun runDetection(): b_2 = detectionProcess.runDetectionProcess()
    override fun syncBounds(): b_2 = detectionProcess.syncBoundsNotifications()
}
