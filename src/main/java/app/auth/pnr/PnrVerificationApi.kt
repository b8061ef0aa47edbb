/*
 * Declares a Retrofit endpoint that posts PNR credentials as the request body to
 * booking/pnr/verification and emits the parsed verification response once through an RxJava
 * Single.
 */
package app.auth.pnr

import io.reactivex.rxjava3.core.Single
import app.network.error.ErrorBodyType
import com.ixlelia.lhgroupapp.core.api.auth.pnr.verification.BookingVerificationResponse
import com.ixlelia.lhgroupapp.core.api.auth.pnr.verification.BookingVerificationServiceError
import com.ixlelia.lhgroupapp.core.api.booking.PnrCredentials
import retrofit2.http.Body
import retrofit2.http.POST

interface PnrVerificationApi {

    @ErrorBodyType(type = BookingVerificationServiceError::class)
    @POST("booking/pnr/verification")
    fun verifyPnr(@Body credentials: PnrCredentials): Single<BookingVerificationResponse>

}
