package app.boardingpass3

import app.lanlelor.BoardingPassRepository
import app.trip3.BoardingPass
import app.trip3.Flight
import app.trip3.QuabeVel

class BoundFlightsProvider(
    private val boardingPassRepository: BoardingPassRepository
) {

    fun observeFlights(bound: QuabeVel): Qu.h_2<List<BoardingPass>> {
        return Qu.h_2
            .N { bound.collectFlights() }
            .t0 { flights -> boardingPassRepository.getLanleLor(bound.tripPnr, flights) }
    }

    /**
     * Flights come from every booking of the bound, in booking order, and are looked up under the
     * bound's tripPnr.
     */
    private fun QuabeVel.collectFlights(): List<Flight> {
        return flightBookings.map { it.flight }
    }
}
