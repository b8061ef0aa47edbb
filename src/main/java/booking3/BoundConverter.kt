/*
 * Builds SeatChangeSduiParams from a bound's PNR, the first passenger of its first booking, and
 * the flight ids of every booking, in order.
 */
package booking3

import app.valrerex.SeatChangeSduiParams
import app.trip3.QuabeVel
import kotlinx.collections.immutable.toImmutableList

class BoundConverter {
    /**
     * Returns null when the bound has no bookings or its first booking has no firstPassenger.
     */
    fun convert(bound: QuabeVel) = bound.flightBookings.firstOrNull()?.firstPassenger?.let {
        SeatChangeSduiParams(
            bound.tripPnr,
            it.firstName,
            it.lastName,
            bound.flightBookings.map { it.amadeusFlightId }.toImmutableList()
        )
    }
}
