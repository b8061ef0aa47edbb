/*
 * Builds a warning banner naming the flight of the first affected booking, or returns no banner
 * when no booking is affected.
 */
package app.ixbetia

import app.cardbanner.theme.Notice
import app.core.UiText
import app.res.ResourceIds
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import ui.banner.BoundBannerFactory

class FirstBookingBannerFactory : BoundBannerFactory {
    private fun buildFirstBookingBanner(
        affectedBookings: List<FlightBooking>
    ): Notice {
        val firstBooking = affectedBookings.first()
        // A booking with a linkId gets the linked-booking text. Later bookings in the list never
        // change the message or the flight number shown.
        val message = if (firstBooking.linkId != null) ResourceIds.linkedBookingFlightMessage else ResourceIds.bookingFlightMessage
        val flightNumber = firstBooking.flight.flightNumber.toString()
        return Notice.Warning(
            message = UiText.StringText(message, flightNumber),
            title = UiText.StringText(ResourceIds.bannerDetailsText)
        )
    }

    override fun createBanner(
        bound: QuabeVel,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int
    ): Notice {
        return when {
            // This check comes first because first() throws on an empty list.
            affectedBookings.isEmpty() -> Notice.None
            else -> buildFirstBookingBanner(
                affectedBookings = affectedBookings
            )
        }
    }
}
