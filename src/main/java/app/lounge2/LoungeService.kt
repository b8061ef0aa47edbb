/*
 * Retrofit endpoint that fetches lounges; a null timestamp omits the modification_after query.
 */
package app.lounge2

import com.ixlelia.lhgroupapp.airport.data.lounge.LoungeResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LoungeService {
    @GET("lounges")
    suspend fun fetchLounges(@Query("modification_after") timestamp: String?): LoungeResponse
}
