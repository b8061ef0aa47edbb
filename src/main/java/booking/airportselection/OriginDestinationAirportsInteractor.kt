/*
 * Looks up the origin and destination airports by IATA code through AirportLookup. Any lookup
 * error becomes Airport.EMPTY, and the two results are then classified into an
 * AirportSearchResult.
 */
package booking.airportselection

import airport2.Airport
import app.flights.filter.AirportLookup
import io.reactivex.rxjava3.core.Single

class OriginDestinationAirportsInteractor(
    private val getAirportInteractor: AirportLookup
) {

    /**
     * Both lookups recover from errors, so a missing airport reaches toAirportResult as
     * Airport.EMPTY instead of failing the zip.
     */
    fun findOriginDestinationAirports(
        originIataCode: String,
        destinationIataCode: String
    ): Single<AirportSearchResult> = Single
        .zip(
            fetchOriginAirport(originIataCode),
            fetchDestinationAirport(destinationIataCode),
            ::toAirportResult
        )

    private fun fetchDestinationAirport(
        destinationIataCode: String
    ): Single<Airport> = getAirportInteractor
        .findAirport(iataCode = destinationIataCode)
        .onErrorReturnItem(Airport.EMPTY)

    private fun fetchOriginAirport(
        originIataCode: String
    ): Single<Airport> = getAirportInteractor
        .findAirport(iataCode = originIataCode)
        .onErrorReturnItem(Airport.EMPTY)

    /**
     * Finding the origin alone is not enough. If only the origin is found, the result is NotFound,
     * because only DestinationFound covers a partial match.
     */
    private fun toAirportResult(
        originAirport: Airport,
        destinationAirport: Airport
    ): AirportSearchResult = when {
        originAirport.isNotEmpty() && destinationAirport.isNotEmpty() -> AirportSearchResult.AllFound(
            originAirport = originAirport,
            destinationAirport = destinationAirport
        )
        destinationAirport.isNotEmpty() -> AirportSearchResult.DestinationFound(
            destinationAirport = destinationAirport
        )
        else -> AirportSearchResult.NotFound
    }
}
