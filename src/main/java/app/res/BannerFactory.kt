/*
 * Groups three banner builders behind one class that returns Notice values. The default banner
 * needs no input. Both booking methods pass the booking to the same resolveBanner call, so for a
 * given booking they give the same result.
 */
package app.res

import app.cardbanner.theme.Notice
import app.defaults.BookingImpact
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import ui.banner.BookingBannerMapper
import ui.banner.BoundBannerResolver
import ui.banner.DefaultBannerFactory

class BannerFactory(
    private val cannotBeSynchronizedBannerFactory: DefaultBannerFactory,
    private val bookingRelatedCardBannerUiModelFactory: BookingBannerMapper,
    private val ixbeTiaBannerUiModelFactoryProvider: BoundBannerResolver,
) {
    fun createCannotBeSynchronizedBanner(): Notice {
        return cannotBeSynchronizedBannerFactory.createDefaultBanner()
    }

    fun createBookingRelatedCardBanner(booking: FlightBooking): Notice? {
        return bookingRelatedCardBannerUiModelFactory.resolveBanner(booking)
    }

    fun createIxbeTiaBanner(bound: QuabeVel, boundInformation: BookingImpact): Notice? {
        // The builder is chosen from boundInformation and then given the bound, its affected
        // bookings and its segment count as numberOfLegs, so a bound with three segments passes 3.
        return ixbeTiaBannerUiModelFactoryProvider.selectFactory(boundInformation)
            .createBanner(
                bound = bound,
                affectedBookings = boundInformation.bookingsAffected,
                numberOfLegs = bound.segments.size
            )
    }

    fun createBookingBanner(booking: FlightBooking): Notice? {
        return bookingRelatedCardBannerUiModelFactory.resolveBanner(booking)
    }
}
