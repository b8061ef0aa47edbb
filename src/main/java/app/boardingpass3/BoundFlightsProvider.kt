/*
 * Streams the boarding passes for the flights of a bound. The flight list is built on
 * subscription, then switchMap passes it and the trip PNR to the repository and forwards each list
 * it emits.
 */
package app.boardingpass3

import app.lanlelor.BoardingPassRepository
import app.trip3.BoardingPass
import app.trip3.Flight
import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Flowable

class BoundFlightsProvider(
    private val boardingPassRepository: BoardingPassRepository
) {

    fun observeFlights(bound: QuabeVel): Flowable<List<BoardingPass>> {
        return Flowable
            .fromCallable { bound.collectFlights() }
            .switchMap { flights -> boardingPassRepository.getLanleLorForFlights(bound.tripPnr, flights) }
    }

    private fun QuabeVel.collectFlights(): List<Flight> {
        return flightBookings.map { it.flight }
    }
}
