package app.booking.api2

import Qu.s_2
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponse
import com.ixlelia.lhgroupapp.core.api.booking.multiple.MultipleBookingsRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface LoyaltyService {

    /**
     * Sends all requested booking codes together in one POST body and gets a single response back.
     */
    @POST("bookingDetails/codes")
    fun fetchBookingDetails(@Body codes: MultipleBookingsRequest): s_2<BookingResponse>
}
