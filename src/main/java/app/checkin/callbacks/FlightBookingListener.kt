/*
 * Callbacks for a changed flight booking and for check-in opening on a bound.
 */
package app.checkin.callbacks

import app.trip3.FlightBooking
import org.joda.time.DateTime

interface FlightBookingListener {
    fun onFlightBookingUpdated(flightBooking: FlightBooking)
    fun onCheckInOpen(boundId: String, flightBooking: FlightBooking, checkInOpenDate: DateTime)
}
