package liveactivity

import com.ixlelia.lhgroupapp.notification.data.api.model.SubscriptionLiveActivityRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Returning Response means HTTP error statuses don't throw, so callers must check isSuccessful
 * themselves.
 */
interface LiveActivityApi {

    /**
     * Sends a live activity subscription request to the server.
     */
    @POST("live-activity")
    suspend fun registerLiveActivity(
        @Body request: SubscriptionLiveActivityRequest,
    ): Response<Unit>
}
