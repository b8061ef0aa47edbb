/*
 * Banner factory that ignores the bound, the affected bookings and the leg count, and always
 * returns the empty Notice.None.
 */
package app.cardbanner.theme

import app.trip3.FlightBooking
import app.trip3.QuabeVel
import ui.banner.BoundBannerFactory

internal object NoticeFactory : BoundBannerFactory {

    override fun createBanner(
        bound: QuabeVel,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int
    ): Notice {
        return Notice.None
    }
}
