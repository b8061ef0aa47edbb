/*
 * Looks up flights by operator, number and date, then passes the repository's list through
 * extendFlights before emitting it.
 */
package app.flightsearch

import io.reactivex.rxjava3.core.Single
import app.trip3.Flight
import org.joda.time.LocalDate

class FlightSearchByNumberInteractor(
    private val resultRepository: FlightResultRepository,
    extendFlightSearchResultsWithMdsDataInteractor: ExtendFlightSearchResultsWithMdsDataInteractor
) : BaseFlightSearchInteractor(extendFlightSearchResultsWithMdsDataInteractor) {

    fun searchByNumber(marketingAirlineIata: String, flightNumber: String, date: LocalDate): Single<List<Flight>> {
        // The marketing airline IATA code is sent as flightOperator; a repository error skips the
        // extension step.
        return resultRepository.searchByFlightNumber(
            flightOperator = marketingAirlineIata,
            flightNumber = flightNumber,
            flightDate = date
        ).flatMap { extendFlights(it) }
    }
}
