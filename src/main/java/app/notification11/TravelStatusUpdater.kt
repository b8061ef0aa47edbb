/*
 * Saves a boarding phase for a numeric notification ID by delegating to the notification
 * repository's saveTravelStatus.
 */
package app.notification11

import app.notification12.NotificationRepository
import flight.timeline.BoardingPhase

class TravelStatusUpdater(
    private val notificationRepository: NotificationRepository
) {
    fun update(notificationId: Int, travelStatus: BoardingPhase) {
        notificationRepository.saveTravelStatus(notificationId, travelStatus)
    }
}
