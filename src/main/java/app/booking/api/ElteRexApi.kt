/*
 * Retrofit service for profile bookings: the GET returns all of the profile's bookings as one
 * BookingResponse, and the POST attaches a booking, completing without a response body.
 */
package app.booking.api

import com.ixlelia.lhgroupapp.core.api.booking.BookingResponse
import com.ixlelia.lhgroupapp.core.api.booking.profile.AddBookingToProfileRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ElteRexApi {

    @GET("bookingDetails/profile")
    fun fetchProfileBookings(): Single<BookingResponse>

    @POST("booking/addToProfile")
    fun addBookingToProfile(@Body request: AddBookingToProfileRequest): Completable
}
