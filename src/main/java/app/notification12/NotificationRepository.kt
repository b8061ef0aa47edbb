/*
 * Tracks a boarding phase per notification id, with lookup, presence check and deletion, and
 * subscribes a live activity for an upcoming booking and an optional next one.
 */
package app.notification12

import app.trip3.FlightBooking
import flight.timeline.BoardingPhase

interface NotificationRepository {

    fun getTravelStatus(notificationId: Int): BoardingPhase?
    fun hasNotification(notificationId: Int): Boolean
    fun deleteNotification(notificationId: Int)
    fun saveTravelStatus(notificationId: Int, travelStatus: BoardingPhase)
    suspend fun subscribeLiveActivity(upcoming: FlightBooking, next: FlightBooking?, legNumber: String)
}
