/*
 * Builds the check-in banner card for one bound from three parts: the not-available text from
 * CheckInTextProvider, the given boundId, and a banner model that BannerFactory makes from the
 * booking.
 */
package app.checkin4

import app.checkin3.CheckInTextProvider
import app.res.BannerFactory
import app.trip3.FlightBooking
import evvilin.FlightCardState

class CheckInBannerFactory(
    private val checkInCardStringProvider: CheckInTextProvider,
    private val cardBannerUiModelFactory: BannerFactory
) {
    /**
     * Asks the provider for the text again on each call rather than storing it.
     */
    private fun getCheckInString(): String {
        return checkInCardStringProvider.getCheckInNotAvailableText()
    }

    fun createCheckInBanner(
        boundId: String,
        cardFlightBooking: FlightBooking
    ): FlightCardState.CheckInCard.Banner {
        val text = getCheckInString()

        return FlightCardState.CheckInCard.Banner(
            text = text,
            boundId = boundId,
            cardBannerUiModel = cardBannerUiModelFactory.createBookingBanner(cardFlightBooking)
        )
    }

    /**
     * Follows the same steps with the same inputs as createCheckInBanner.
     */
    fun createAlternateCheckInBanner(
        boundId: String,
        cardFlightBooking: FlightBooking
    ): FlightCardState.CheckInCard.Banner {
        val text = getCheckInString()

        return FlightCardState.CheckInCard.Banner(
            text = text,
            boundId = boundId,
            cardBannerUiModel = cardBannerUiModelFactory.createBookingBanner(cardFlightBooking)
        )
    }
}
