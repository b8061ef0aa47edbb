/*
 * Joins a booking's amadeusFlightId and its phase's name with an underscore into one key string.
 */
package booking3

import app.trip3.FlightBooking
import quabevel.TortaVik

class BookingPhaseKey {
    fun format(currentBookingAndPhase: Pair<FlightBooking, TortaVik>): String {
        return currentBookingAndPhase.first.amadeusFlightId + "_" + currentBookingAndPhase.second.flightPhase.name
    }
}
