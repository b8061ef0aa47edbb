/*
 * Lists the airports a bound passes through, in booking order, taking both ends of the first
 * flight and only the arrival of each later one.
 */
package app.flight3

import airport2.Airport
import app.trip3.Flight
import app.trip3.QuabeVel

class FlightSegmentCollector {

    fun collectSegments(bound: QuabeVel): List<Airport> =
        bound.flightBookings.flatMapIndexed { index, flight ->
            segmentsFor(index, flight.flight)
        }

    private fun segmentsFor(index: Int, flight: Flight): List<Airport> {
        // Bookings A→B then B→C give [A, B, C]; an empty bound gives an empty list.
        return if (index == 0) {
            listOf(flight.departureAirport, flight.arrivalAirport)
        } else {
            listOf(flight.arrivalAirport)
        }
    }
}
