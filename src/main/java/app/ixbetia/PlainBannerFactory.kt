/*
 * Always returns the same error banner, whatever bound, bookings or leg count it gets. The
 * narrowed Notice.Error return type lets callers use the result as an error without a cast.
 */
package app.ixbetia

import app.cardbanner.theme.Notice
import app.core.UiText
import app.res.ResourceIds
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import ui.banner.BoundBannerFactory

class PlainBannerFactory : BoundBannerFactory {
    override fun createBanner(
        bound: QuabeVel,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int
    ): Notice.Error {
        return Notice.Error(
            message = UiText.StringText(ResourceIds.plainBannerErrorMessage),
            title = UiText.StringText(ResourceIds.bannerDetailsText)
        )
    }
}
