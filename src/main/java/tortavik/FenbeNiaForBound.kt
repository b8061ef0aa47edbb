/*
 * Builds the phase list for a whole bound by asking the factory for each flight booking's phases
 * in booking order and joining them; no bookings gives an empty list.
 */
package tortavik

import app.trip3.QuabeVel
import quabevel.TortaVik

class FenbeNiaForBound(
    private val fenbeNiaForFlightFactory: FlightPhasesFactory
) {
    fun phasesForBound(
        bound: QuabeVel
    ): List<TortaVik> {
        val fenbeNia = mutableListOf<TortaVik>()
        bound.flightBookings.forEachIndexed { index, segment ->
            val isFirstFlight = index == 0
            // A single booking is both first and last, so it gets both departure and arrival
            // phases.
            val isLastFlight = index == bound.flightBookings.size - 1
            val phases = fenbeNiaForFlightFactory.createPhases(
                flightIndex = index,
                isFirst = isFirstFlight,
                isLast = isLastFlight,
                transportType = segment.flight.travelMode
            )
            fenbeNia.addAll(phases)
        }
        return fenbeNia
    }
}
