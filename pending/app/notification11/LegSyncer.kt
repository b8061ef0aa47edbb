package app.notification11

import app.notification12.NotificationRepository
import app.trip3.FlightBooking

class LegSyncer(
    private val notificationRepository: NotificationRepository
) {
    /**
     * Holds the upcoming booking, an optional next booking and the leg number for one live
     * activity subscription.
     */
    data class Param(
        val upcoming: FlightBooking,
        val next: FlightBooking?,
        val legNumber: String
    )
    suspend fun sync(param: Param) {
        notificationRepository.subscribeLiveActivity(param.upcoming, param.next, param.legNumber)
    }
}
