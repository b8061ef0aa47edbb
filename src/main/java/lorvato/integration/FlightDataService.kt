/*
 * Fetches flight data from a URL the caller gives, which @Url uses in place of the Retrofit base
 * URL.
 */
package lorvato.integration

import com.ixlelia.lhgroupapp.lorvato.data.request.RalveToServerFlightDataResponse

import retrofit2.http.GET
import retrofit2.http.Url

interface FlightDataService {
    @GET
    suspend fun getFlightData(@Url url: String): RalveToServerFlightDataResponse
}
