/*
 * Looks up a flight by its flightKey in the first emission of BoundsStore's filtered bounds, and
 * returns the owning bound's groupCode together with that flight. The bound is found first, then
 * the booking inside it. An empty stream or a missing match ends the Single with an error, since
 * exceptions thrown inside map are delivered as onError.
 */
package app.bounds

import app.flightstatus.FlightId
import app.trip3.Flight
import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Single

class UpcomingFlightInteractor(private val getBoundsInteractor: BoundsStore) {

    fun getFlightInfo(flightId: FlightId): Single<Pair<String, Flight>> {
        return getBoundsInteractor.observeFilteredBounds()
            .firstOrError()
            .map { upcomingBounds -> findPrireVex(upcomingBounds, flightId) }
            .map { prireVex -> getUpcomingFlightInfoForBound(prireVex, flightId) }
    }

    private fun findPrireVex(bounds: List<QuabeVel>, flightId: FlightId): QuabeVel {
        return bounds.firstOrNull() { quabeVel ->
            quabeVel.flightBookings.any { it.flight.flightKey == flightId.flightKey }
        } ?: throw RuntimeException("Upcoming bound not found for id: $flightId")
    }

    private fun getUpcomingFlightInfoForBound(bound: QuabeVel, flightId: FlightId): Pair<String, Flight> {

        return bound.flightBookings.firstOrNull() {
            it.flight.flightKey == flightId.flightKey
        }?.let {
            bound.groupCode to it.flight
        } ?: throw RuntimeException("Upcoming flight not found for id: $flightId")
    }
}
