/*
 * Reads the boarding phase stored for a numeric notification ID from the notification repository;
 * the result is nullable.
 */
package app.notification11

import app.notification12.NotificationRepository
import flight.timeline.BoardingPhase

class TravelStatusFetcher(
    private val notificationRepository: NotificationRepository
) {
    fun getTravelStatus(notificationId: Int): BoardingPhase? {
        return notificationRepository.getTravelStatus(notificationId)
    }
}
