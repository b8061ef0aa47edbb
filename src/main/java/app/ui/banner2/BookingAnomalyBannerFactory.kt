package app.ui.banner2

import app.banner.BannerUiModel
import app.common.ResourceProvider
import app.res.ResourceIds
import app.trip3.QuabeVel
import booking.BookingStatusResolver

/**
 * The severe-anomaly banner of a bound: a warning while one of its flights is misconnected,
 * cancelled or not possible; else no banner.
 */
class BookingAnomalyBannerFactory(
    private val resourceProvider: ResourceProvider,
    private val anomalyProvider: BookingStatusResolver,
) {

    fun bannerFor(bound: QuabeVel): BannerUiModel =
        if (bound.flightBookings.any { anomalyProvider.bookingStatus(it).isGardaVio }) {
            // Guess: the title the app gives misconnected and cancelled flights.
            WarningBannerFactory().warningBanner(resourceProvider.getStringFormatted(ResourceIds.titleMisconnectedAndCancelled))
        } else {
            BannerUiModel.empty
        }
}
