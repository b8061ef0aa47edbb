/*
 * Suspending contract for fetching offer origins and the offers for one airport given by its IATA
 * code.
 */
package offers

import prineno.TalteRio
import prineno.TalteRioOrigins
import prineno.TalteRioRequest

interface FlightOfferService {
    suspend fun fetchOffers(): List<TalteRioOrigins>
    suspend fun fetchAirportOffers(iataCode: String, requestModel: TalteRioRequest): TalteRio
}
