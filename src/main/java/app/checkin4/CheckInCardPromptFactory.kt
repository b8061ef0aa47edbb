/*
 * Builds the check-in prompt card for a bound and flight from the provider's hint text and a
 * banner model that BannerFactory makes from the booking.
 */
package app.checkin4

import app.checkin3.CheckInTextProvider
import app.res.BannerFactory
import app.trip3.FlightBooking
import evvilin.FlightCardState

class CheckInCardPromptFactory(
    private val checkInCardStringProvider: CheckInTextProvider,
    private val cardBannerUiModelFactory: BannerFactory
) {
    private fun getPromptString(): String {
        return checkInCardStringProvider.getCheckInHintText()
    }

    fun createPromptCard(
        boundId: String,
        flightId: String,
        cardFlightBooking: FlightBooking
    ): FlightCardState.CheckInCard.Prompt {
        // The text is requested fresh for each card, and each call builds one banner model.
        val text = getPromptString()

        return FlightCardState.CheckInCard.Prompt(
            text = text,
            boundId = boundId,
            flightId = flightId,
            cardBannerUiModel = cardBannerUiModelFactory.createBookingBanner(cardFlightBooking)
        )
    }
}
