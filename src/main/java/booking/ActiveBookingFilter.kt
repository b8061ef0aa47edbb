package booking

import app.trip3.FlightBooking
import javax.inject.Inject

/**
 * Provide active flight bookings
 *
 */
class ActiveBookingFilter @Inject constructor() {

    /**
     * Filters out the bookings whose flight is inactive.
     *
     * @param flightBookings Flight booking details
     *
     * @return Remaining bookings.
     */

    fun filterActive(flightBookings: List<FlightBooking>): List<FlightBooking> =
        flightBookings.filterNot { it.isInactive() }
}
