/*
 * Retrofit GET of airports with an optional modification_after query, emitting one AirportResponse
 * as a Single.
 */
package app.airport3

import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.core.api.airport.AirportResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AirportApi {

    @GET("airports")
    fun fetchAirports(@Query("modification_after") timestamp: String?): Single<AirportResponse>

}
