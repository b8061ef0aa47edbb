/*
 * Resolves an IATA code to an airport by passing it straight to the repository lookup.
 */
package app.flights.filter

import airport2.Airport
import app.airport.AirportRepository
import io.reactivex.rxjava3.core.Single

class AirportLookup(private val airportRepository: AirportRepository) {

    fun findAirport(iataCode: String): Single<Airport> {
        return airportRepository.findByIataCode(iataCode)
    }
}
