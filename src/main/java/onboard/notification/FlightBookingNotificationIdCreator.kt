/*
 * Derives a notification ID from the hash code of the booking's flight id.
 */
package onboard.notification

import app.trip3.FlightBooking

class FlightBookingNotificationIdCreator {
    fun createNotificationId(flightBooking: FlightBooking): Int {
        return flightBooking.flight.id.hashCode()
    }
}
