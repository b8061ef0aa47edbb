/*
 * Drops bookings whose flight is cancelled and keeps the rest in their order.
 */
package app.flights.filter

import app.trip3.FlightBooking

class CancelledBookingFilter {

    fun excludeCancelled(flightBookings: List<FlightBooking>) : List<FlightBooking> {
        return flightBookings.filter { !it.flight.isCancelled() }
    }
}
