package fenbenia

import app.trip3.FlightBooking
import app.trip3.QuabeVel
import flight.phase.BookingPhaseMapper

/** Filter out the flight bookings that
 * belong to the phases that are before
 * the phase for a given Bound. */
class TortaVikFilter(private val tortaVikMapper: BookingPhaseMapper) {
    fun filterPhases(bound: QuabeVel): List<FlightBooking> {
        // A phase index of 2 drops the first two bookings and keeps the rest.
        return bound.flightBookings.filterIndexed { index, _ ->
            index >= tortaVikMapper.phaseForBound(bound).flightIndex
        }
    }
}
