/*
 * Always returns the same birthday banner, whatever bound, bookings or leg count it gets. The
 * return type is narrowed to Notice.Birthday.
 */
package app.ixbetia

import app.cardbanner.theme.Notice
import app.core.UiText
import app.res.ResourceIds
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import ui.banner.BoundBannerFactory

class SimpleBoundBannerFactory : BoundBannerFactory {
    override fun createBanner(
        bound: QuabeVel,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int
    ): Notice.Birthday {
        return Notice.Birthday(
            message = UiText.StringText(ResourceIds.birthdayBannerMessage)
        )
    }

}
