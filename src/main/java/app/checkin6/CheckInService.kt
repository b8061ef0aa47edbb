/*
 * Retrofit interface for the check-in endpoint. checkIn POSTs the request body to the relative
 * path checkInUrl and emits the parsed response as a single RxJava value.
 */
package app.checkin6

import io.reactivex.rxjava3.core.Single
import app.network.error.ErrorBodyType
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInRequest
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInResponse
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInServiceError
import retrofit2.http.Body
import retrofit2.http.POST

interface CheckInService {
    /**
     * Declares CommonCheckInServiceError as the error body type for this call.
     */
    @POST("checkInUrl")
    @ErrorBodyType(type = CommonCheckInServiceError::class)
    fun checkIn(@Body request: CommonCheckInRequest): Single<CommonCheckInResponse>
}
