package com.ixlelia.lhgroupapp.navigation.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidext.getParcelableCompat
import booking.search.BookingTarget
import booking.search.CabinClass
import booking.search.TripType
import kotlinx.parcelize.Parcelize
import org.joda.time.LocalDate

/**
 * Wrapper for all booking criteria used to navigate to different part
 * of booking screen.
 * Object of this data class holds all the filters used by user to search for flights.
 * */
@Keep
@Parcelize
data class BookingCriteria(
    val type: TripType,
    val singleRoute: BookingOneWayRoute,
    val singleReturnDate: LocalDate,
    val multiStopRoute: List<BookingOneWayRoute>,
    val adults: Int,
    val youngAdults: Int,
    val children: Int,
    val infants: Int,
    val bookingClass: CabinClass,
    val isAwardBooking: Boolean,
    val awardBookingType: BookingTarget,
) : Parcelable {

    /**
     * Keeps both route fields in step: copyWithSingleRoute(r) yields singleRoute = r and
     * multiStopRoute = [r].
     */
    fun copyWithSingleRoute(route: BookingOneWayRoute) =
        copy(singleRoute = route, multiStopRoute = listOf(route))

    companion object {
        // Returns null when the bundle is null or holds nothing under the key.
        internal fun fromBundle(state: Bundle?): BookingCriteria? {
            return state?.getParcelableCompat(BOOKING_CRITERIA_STATE, BookingCriteria::class.java)
        }

        internal fun saveToBundle(bundle: Bundle, bookingCriteria: BookingCriteria?) {
            // A null bookingCriteria is stored as null, so fromBundle then returns null.
            bundle.putParcelable(BOOKING_CRITERIA_STATE, bookingCriteria)
        }

        private const val BOOKING_CRITERIA_STATE = "BOOKING_CRITERIA_STATE"
    }
}
