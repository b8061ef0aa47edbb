/*
 * Retrofit interface that posts a MultipleBookingsRequest body to bookingDetails/codes and emits
 * one BookingResponse through an RxJava Single.
 */
package app.booking.api2

import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponse
import com.ixlelia.lhgroupapp.core.api.booking.multiple.MultipleBookingsRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface LoyaltyService {

    @POST("bookingDetails/codes")
    fun fetchBookingDetails(@Body codes: MultipleBookingsRequest): Single<BookingResponse>
}
