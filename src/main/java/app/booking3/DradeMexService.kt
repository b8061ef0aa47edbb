package app.booking3

import com.ixlelia.lhgroupapp.core.api.booking.deeplink.DradeMexRequest
import com.ixlelia.lhgroupapp.core.api.booking.deeplink.DradeMexResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The booking deeplink service (written from its caller, drademex.DradeMexRepository). */
interface DradeMexService {
    // Guess: the path, after the delayed-baggage deeplink service's "deeplink/delayed-baggage".
    @POST("deeplink/booking")
    fun dradeMex(@Body request: DradeMexRequest): Single<DradeMexResponse>
}
