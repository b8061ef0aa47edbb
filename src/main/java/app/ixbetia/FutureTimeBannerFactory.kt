/*
 * Builds a reservation-status banner for a bound from its confirmation flag and expiry time. It
 * reads the current time from an injected Provider, so each check sees a fresh value. createBanner
 * picks one of three builders, and both the expired and pending banners fill the expiry-time text
 * with the ElapsedTimeFormatter's output.
 */
package app.ixbetia

import app.cardbanner.theme.Notice
import app.core.UiText
import app.res.ResourceIds
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import datetime.format.ElapsedTimeFormatter
import org.joda.time.DateTime
import ui.banner.BoundBannerFactory
import javax.inject.Provider

class FutureTimeBannerFactory(
    private val futureTimeFormatter: ElapsedTimeFormatter,
    private val currentDateTime: Provider<DateTime>
) : BoundBannerFactory {
    private fun buildMessageOnlyBanner(): Notice {
        return Notice.Warning(
            UiText.StringText(ResourceIds.reservationConfirmationImpossibleMessage),
            null,
            null
        )
    }

    private fun buildFutureBanner(bound: QuabeVel): Notice {
        val expiryTime = bound.reservationExpiryDateTime ?: DateTime.now()
        val timeRemaining = futureTimeFormatter.formatElapsedTime(expiryTime)

        return Notice.Info(
            message = UiText.StringText(ResourceIds.reservationPendingMessage),
            title = UiText.StringText(ResourceIds.reservationPendingDetails),
            details = UiText.StringText(ResourceIds.reservationExpiryTimeMessage, timeRemaining)
        )
    }

    private fun buildCurrentTimeBanner(): Notice {
        // The expired banner formats the provider's current time, not the bound's expiry time.
        val currentTime = currentDateTime.get()
        val formattedTime = futureTimeFormatter.formatElapsedTime(currentTime)

        return Notice.Info(
            message = UiText.StringText(ResourceIds.reservationExpiredMessage),
            title = null,
            details = UiText.StringText(ResourceIds.reservationExpiryTimeMessage, formattedTime)
        )
    }

    // A bound without an expiry time counts as passed.
    private fun isBoundTimePassed(bound: QuabeVel): Boolean {
        val currentTime = currentDateTime.get()
        val expiryTime = bound.reservationExpiryDateTime ?: currentTime

        // Equal times count as passed: an expiry of 10:00 checked at 10:00 takes the expired
        // branch.
        return currentTime >= expiryTime
    }

    override fun createBanner(
        bound: QuabeVel,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int
    ): Notice {
        return when {
            // This is checked before the time test, so a bound whose confirmation is impossible
            // gets the message-only warning even when its expiry time has already passed.
            bound.isReservationConfirmationImpossible -> buildMessageOnlyBanner()

            isBoundTimePassed(bound) -> buildCurrentTimeBanner()

            else -> buildFutureBanner(bound)
        }
    }
}
