/*
 * Destinations for managing a booking by URL with optional post data, or for searching with
 * optional criteria.
 */
package app.navigation6

import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

sealed interface BookingRoute : NavDestination {

    data class Manage(
        val url: String,
        val postData: String?
    ) : BookingRoute

    data class Search(
        val bookingCriteria: BookingCriteria?,
        val navigateAfterLogin: Boolean,
        val popUpId: Int
    ) : BookingRoute

    /** The booking search under the name and argument names other callers use. */
    companion object {
        /**
         * Passes fromMyTrips on as navigateAfterLogin and previousAppId as popUpId, so both sets
         * of names fill the same Search fields.
         */
        fun SearchCriteriaRoute(bookingCriteria: BookingCriteria?, fromMyTrips: Boolean, previousAppId: Int): BookingRoute =
            Search(bookingCriteria, fromMyTrips, previousAppId)
    }
}
