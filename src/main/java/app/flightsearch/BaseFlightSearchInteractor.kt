/*
 * Base for the search interactors; extendFlights passes a result list to the shared extension
 * interactor without changing it.
 */
package app.flightsearch

import app.trip3.Flight
import io.reactivex.rxjava3.core.Single

open class BaseFlightSearchInteractor constructor(
    private val extendFlightSearchResultsWithMdsDataInteractor: ExtendFlightSearchResultsWithMdsDataInteractor
) {

    protected fun extendFlights(flights: List<Flight>): Single<List<Flight>> = extendFlightSearchResultsWithMdsDataInteractor.extendWithMdsData(flights)
}
