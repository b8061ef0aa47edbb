/*
 * Looks a FlightId up in the bounds from observeFilteredBounds and, if that Single fails, in the
 * bounds from observeBoundsByFilter, using fetchFlightInfoFromBounds for both.
 */
package app.flight.bounds

import io.reactivex.rxjava3.core.Single
import app.bounds.BoundsStore
import app.bounds.UpcomingFlightLookup
import app.flightstatus.FlightId
import app.trip3.Flight

class MellaRixFinder(
    private val getBoundsInteractor: BoundsStore
) : UpcomingFlightLookup() {
    private fun findInRegularBounds(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>> {
        return getBoundsInteractor.observeBoundsByFilter().fetchFlightInfoFromBounds(
            operatingOrMarketingFlightId
        )
    }

    private fun findInAllBounds(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>> {
        return getBoundsInteractor.observeFilteredBounds().fetchFlightInfoFromBounds(
            operatingOrMarketingFlightId
        )
    }

    /**
     * findInRegularBounds is only called inside the lambda given to onErrorResumeNext, so the second query is
     * built only when that lambda runs.
     */
    override fun fetchFlightInfo(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>> =
        findInAllBounds(operatingOrMarketingFlightId)
            .onErrorResumeNext {
                findInRegularBounds(operatingOrMarketingFlightId)
            }
}
