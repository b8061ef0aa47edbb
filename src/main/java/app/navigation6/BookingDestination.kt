/*
 * Booking navigation targets: a singleton printing as ServiceCardDetails, and an add-to-profile
 * screen whose PNR credentials default to null.
 */
package app.navigation6

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

internal sealed interface BookingDestination : NavDestination {

    data object ServiceCardDetails : BookingDestination {
        override fun toString(): String = "ServiceCardDetails"
    }

    data class AddBookingToProfileScreen(
        val pnrCredentials: PNRCredentials? = null
    ) : BookingDestination
}
