package airlineapi

import com.ixlelia.lhgroupapp.core.api.airline.AirlineResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches the airlines changed after the given data timestamp (sent as modification_after, as
 * AirportApi does for airports).
 */
interface BookingService {

    @GET("airlines")
    fun getAirlines(@Query("modification_after") timestamp: String): Single<AirlineResponse>
}
