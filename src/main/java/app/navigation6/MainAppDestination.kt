package app.navigation6

import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

/** The main app's own screens, reached over the main app destination. */
sealed interface MainAppDestination : NavDestination {

    /**
     * The booking search of the main app, with optional criteria; everything above popUpId (the main
     * app destination, kept) is dropped first.
     */
    data class Open(
        val bookingCriteria: BookingCriteria?,
        val navigateAfterLogin: Boolean,
        val popUpId: Int,
    ) : MainAppDestination
}
