/*
 * Contract for deriving a numeric booking id from a stored flight booking.
 */
package app.flightbooking

interface FlightBookingIdProvider {
    fun toBookingId(flightBooking: FlightBookingDB): Long
}
