/*
 * Routes a flight status search to the repository query that matches its search type and enriches
 * the results. BY_NUMBER delegates to FlightSearchByNumberInteractor, which already extends its
 * results. Route and airport searches call the repository here and then call extendFlights.
 */
package app.flightsearch

import app.flightstatus5.OldFlightStatusSearchCriteria as FlightStatusSearchCriteria
import app.flightstatus5.SearchByAirportCriteria
import app.flightstatus5.SearchByRouteCriteria
import app.trip3.Flight
import io.reactivex.rxjava3.core.Single

class FlightSearchInteractor(
    private val resultRepository: FlightResultRepository,
    private val flightSearchByNumberInteractor: FlightSearchByNumberInteractor,
    extendFlightSearchResultsWithMdsDataInteractor: ExtendFlightSearchResultsWithMdsDataInteractor
) : BaseFlightSearchInteractor(extendFlightSearchResultsWithMdsDataInteractor) {

    /**
     * Both branches query the selected departure airport's code over the same window, built from
     * criteria.date combined with timeFrom and timeTo.
     */
    private fun searchByAirport(criteria: SearchByAirportCriteria): Single<List<Flight>> {
        val airportCode = criteria.selectedDepartureAirport.iataCode
        val departureTimeFrom = criteria.date.toLocalDateTime(criteria.timeFrom)
        val departureTimeTo = criteria.date.toLocalDateTime(criteria.timeTo)

        // When isDateTypeDefault is true the query is by arrival airport, otherwise by departure
        // airport; the departure-named window values are used in both cases.
        return if (criteria.isDateTypeDefault) {
            resultRepository.searchByArrivalAirport(airportCode, departureTimeFrom, departureTimeTo).flatMap { results -> extendFlights(results) }
        } else {
            resultRepository.searchByDepartureAirport(airportCode, departureTimeFrom, departureTimeTo).flatMap { results -> extendFlights(results) }
        }
    }

    /**
     * Builds the window as the airport search does, so both ends share criteria.date and differ
     * only by timeFrom and timeTo.
     */
    private fun searchByRoute(criteria: SearchByRouteCriteria): Single<List<Flight>> =
        resultRepository.searchByRouteBetween(
            departureAirportIataCode = criteria.selectedDepartureAirport.iataCode,
            arrivalAirportIataCode = criteria.selectedArrivalAirport.iataCode,
            departureDateTimeFrom = criteria.date.toLocalDateTime(criteria.timeFrom),
            departureDateTimeTo = criteria.date.toLocalDateTime(criteria.timeTo)
        ).flatMap { results -> extendFlights(results) }

    fun search(searchCriteria: FlightStatusSearchCriteria): Single<List<Flight>> {
        return when (searchCriteria.searchType) {
            // extendFlights is not called again here because searchByNumber already returns
            // extended flights.
            FlightSearchType.BY_NUMBER -> {
                val byNumberCriteria = searchCriteria.byNumberCriteria
                flightSearchByNumberInteractor.searchByNumber(
                    marketingAirlineIata = byNumberCriteria.marketingAirlineIata,
                    flightNumber = byNumberCriteria.flightNumber,
                    date = byNumberCriteria.date
                )
            }
            FlightSearchType.BY_ROUTE -> searchByRoute(searchCriteria.byRouteCriteria)
            FlightSearchType.BY_AIRPORT -> searchByAirport(searchCriteria.byAirportCriteria)
        }
    }
}
