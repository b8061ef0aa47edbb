/*
 * Single-method contract that builds a Notice from a QuabeVel, its affected bookings and a leg
 * count.
 */
package ui.banner

import app.cardbanner.theme.Notice
import app.trip3.FlightBooking
import app.trip3.QuabeVel

fun interface BoundBannerFactory {
    fun createBanner(
        bound: QuabeVel,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int
    ): Notice
}
