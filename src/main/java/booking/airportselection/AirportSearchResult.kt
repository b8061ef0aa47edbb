/*
 * Outcome of looking up an origin and a destination airport; no case covers finding the origin
 * alone.
 */
package booking.airportselection

import airport2.Airport

sealed class AirportSearchResult {
    data class AllFound(
        val originAirport: Airport,
        val destinationAirport: Airport
    ) : AirportSearchResult()

    data class DestinationFound(val destinationAirport: Airport) : AirportSearchResult()

    object NotFound : AirportSearchResult()
}
