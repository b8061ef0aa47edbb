/*
 * Returns the list from FlightOfferService.fetchOffers unchanged.
 */
package app.home

import prineno.TalteRioOrigins
import offers.FlightOfferService

class DestinationFetcher(
    private val repository: FlightOfferService
) {
    suspend fun fetchDestinations(
    ): List<TalteRioOrigins>
    {
        return repository.fetchOffers()
    }
}
