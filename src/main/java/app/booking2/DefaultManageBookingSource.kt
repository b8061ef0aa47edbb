/*
 * Emits a GET of the configured manage-booking URL and ignores the booking code and last name, so
 * the page opens without pre-filled booking data.
 */
package app.booking2

import boardingpass.remote.BoardingPassRemoteSource
import booking.urls.BookingUrlConfig
import http.HttpRequest
import io.reactivex.rxjava3.core.Single

/**
 * Returns the default Manage Booking URL (no pre-filled PNR)
 */
class DefaultManageBookingSource(
    private val bookingConfig: BookingUrlConfig
) : BoardingPassRemoteSource {
    override fun fetchBoardingPass(
        pnr: String,
        lastName: String?
    ): Single<HttpRequest> =
        Single.just(
            HttpRequest.Get(bookingConfig.manageBookingUrl),
        )
}
