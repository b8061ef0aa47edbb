/*
 * Retrofit service with a suspending POST to deeplink/delayed-baggage that sends a BravoLioRequest
 * body.
 */
package app.lorvavo

import com.ixlelia.lhgroupapp.baggage.api.delayed.BravoLioRequest
import com.ixlelia.lhgroupapp.baggage.api.delayed.BravoLioResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    @POST("deeplink/delayed-baggage")
    suspend fun fetchBravoLio(@Body request: BravoLioRequest): BravoLioResponse
}
