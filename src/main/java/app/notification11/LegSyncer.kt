/*
 * Subscribes a live activity for a trip leg by passing the upcoming booking, the optional
 * following booking and the leg number to the notification repository.
 */
package app.notification11

import app.notification12.NotificationRepository
import app.trip3.FlightBooking

class LegSyncer(
    private val notificationRepository: NotificationRepository
) {
    data class LegParams(
        val upcoming: FlightBooking,
        val following: FlightBooking?,
        val legNumber: String
    )
    suspend fun sync(param: LegParams) {
        notificationRepository.subscribeLiveActivity(param.upcoming, param.following, param.legNumber)
    }
}
