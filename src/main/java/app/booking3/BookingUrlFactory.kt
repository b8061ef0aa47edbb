/*
 * Turns BookingCriteria into a WebDradeMex for the award booking page by appending query
 * parameters to basePath/award-booking. The result opens in the app and has no POST body.
 */
package app.booking3

import android.net.Uri
import booking.search.TripType
import booking.urls.BookingUrlConfig
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

/**
 * Builds the award booking page for search criteria: the booking site's award search, opened in
 * the app, with the route(s), dates, passengers, cabin and for whom the booking is as query
 * parameters.
 */
class BookingUrlFactory(private val bookingUrlConfig: BookingUrlConfig) {

    fun create(criteria: BookingCriteria): WebDradeMex {
        val builder = Uri.parse("${bookingUrlConfig.basePath}/$AWARD_BOOKING_PATH").buildUpon()
            .appendQueryParameter("tripType", criteria.type.name)
        // A multi-stop search sends every leg, and other trip types send only the single route,
        // with indexes starting at 0. For example, a one-way search yields just origin0,
        // destination0 and departureDate0.
        val routes = if (criteria.type == TripType.MULTI_STOP) criteria.multiStopRoute else listOf(criteria.singleRoute)
        routes.forEachIndexed { index, route ->
            builder.appendQueryParameter("origin$index", route.origin.iataCode)
                .appendQueryParameter("destination$index", route.destination.iataCode)
                .appendQueryParameter("departureDate$index", route.departureDate.toIsoDate())
        }
        // Only return trips carry returnDate; for one-way and multi-stop trips the single return
        // date is not sent.
        if (criteria.type == TripType.RETURN) {
            builder.appendQueryParameter("returnDate", criteria.singleReturnDate.toIsoDate())
        }
        // Counts are always sent as decimal strings, zeros included, and the cabin and booking
        // type are sent as their enum names; Uri.Builder encodes each value.
        builder.appendQueryParameter("adults", criteria.adults.toString())
            .appendQueryParameter("youngAdults", criteria.youngAdults.toString())
            .appendQueryParameter("children", criteria.children.toString())
            .appendQueryParameter("infants", criteria.infants.toString())
            .appendQueryParameter("cabinClass", criteria.bookingClass.name)
            .appendQueryParameter("bookingFor", criteria.awardBookingType.name)
        return WebDradeMex(url = builder.build().toString(), openInternal = true, postBody = null)
    }

    /**
     * Joda's ISO date printer gives yyyy-MM-dd with no time or zone.
     */
    private fun LocalDate.toIsoDate(): String = ISODateTimeFormat.date().print(this)

    private companion object {
        const val AWARD_BOOKING_PATH = "award-booking"
    }
}
