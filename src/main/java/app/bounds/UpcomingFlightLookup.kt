/*
 * Base for flight lookups whose subclasses implement fetchFlightInfo. Its helpers take a stream of
 * bounds, find the first bound that contains the flight, and return that bound's groupCode paired
 * with the flight. A booking matches when its flight's operating or marketing FlightId equals the
 * requested id, so an id of either kind is enough.
 */
package app.bounds

import app.flightstatus.FlightId
import app.trip3.Flight
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

abstract class UpcomingFlightLookup {

    abstract fun fetchFlightInfo(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>>

    /**
     * Uses only the first emission, so a Flowable that completes empty fails with
     * NoSuchElementException.
     */
    protected fun Flowable<List<QuabeVel>>.fetchFlightInfoFromBounds(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>> {
        return this.firstOrError().mapBoundsToFlightInfo(operatingOrMarketingFlightId   )
    }

    protected fun Single<List<QuabeVel>>.mapBoundsToFlightInfo(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>> {
        return this.map { findBoundForFlight(it, operatingOrMarketingFlightId) }
            .map { getUpcomingFlightInfo(it, operatingOrMarketingFlightId) }
    }

    /**
     * This exception, like the one in getUpcomingFlightInfo, reaches the caller as an error on the
     * returned Single, because it is thrown inside map.
     */
    private fun findBoundForFlight(bounds: List<QuabeVel>, flightId: FlightId): QuabeVel =
        bounds.firstOrNull { bound -> bound.flightBookings.any { matchesFlight(it, flightId) } }
            ?: throw RuntimeException("Bound not found for operating id: $flightId")

    private fun getUpcomingFlightInfo(bound: QuabeVel, flightId: FlightId): Pair<String, Flight> {
        return bound.flightBookings
            .firstOrNull { matchesFlight(it, flightId) }
            ?.let { bound.groupCode to it.flight }
            ?: throw RuntimeException("Upcoming flight not found for operating id: $flightId")
    }

    private fun matchesFlight(flightBooking: FlightBooking, flightId: FlightId) =
        flightBooking.flight.operatingFlightId == flightId || flightBooking.flight.marketingFlightId == flightId
}
