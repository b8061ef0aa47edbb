package app.loyalty

import com.ixlelia.lhgroupapp.core.api.booking.BookingResponse
import com.ixlelia.lhgroupapp.core.api.booking.multiple.MultipleBookingsRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The bookings service behind bisUrl (see app.network.di.ServiceProvider.provideLoyaltyService):
 * several booking codes go out in one POST body and come back in one response. The endpoint is the
 * one app.booking.api2.LoyaltyService names for the same request and response.
 */
interface LoyaltyService {

    @POST("bookingDetails/codes")
    fun postMultipleBookings(@Body request: MultipleBookingsRequest): Single<BookingResponse>
}
