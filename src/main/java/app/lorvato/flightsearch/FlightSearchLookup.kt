package app.lorvato.flightsearch

import app.flightsearch.FlightSearchByNumberInteractor
import org.joda.time.LocalDate

class FlightSearchLookup(
    private val searchResultInteractor: FlightSearchByNumberInteractor
) {

    /**
     * Looks up flights using flight search api.
     * If only one flight matching [param] found, it is returned.
     * If there are multiple flights with same number and airline in a given day, one matching the param's
     * [FlightLookupParam.previousFlightDepartureCity] is returned if found.
     * Otherwise last flight found is returned.
     */
    fun findFlight(
        param: FlightLookupParam
    ) = searchResultInteractor.searchByNumber(param.airlineCode, param.flightSuffix, param.date)
        .map {
            // An empty result fails the mapped stream instead of emitting, and guarantees that
            // last() below has an element.
            if (it.isEmpty())
                throw Exception("flight not found")

            // Flight search API can return multiple flights,
            // so try picking the right one using other params
            it.firstOrNull { flight ->
                flight.departureAirport.cityName == param.previousFlightDepartureCity
            }
                // return last best match otherwise
                ?: it.last()

        }

    /**
     * The first three fields drive the search; the city name is used only to pick among several
     * results.
     */
    data class FlightLookupParam(
        val airlineCode: String,
        val flightSuffix: String,
        val date: LocalDate,
        val previousFlightDepartureCity: String
    )
}
