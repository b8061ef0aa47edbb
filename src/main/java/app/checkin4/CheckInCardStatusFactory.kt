/*
 * Builds the check-in status card for a bound, without a flight id, from the provider's hint text
 * and a banner model that BannerFactory makes from the booking.
 */
package app.checkin4

import app.checkin3.CheckInTextProvider
import app.res.BannerFactory
import app.trip3.FlightBooking
import evvilin.FlightCardState

class CheckInCardStatusFactory(
    private val checkInCardStringProvider: CheckInTextProvider,
    private val cardBannerUiModelFactory: BannerFactory
) {
    private fun getStatusString(): String {
        // This is the same hint text that the prompt card factory uses.
        return checkInCardStringProvider.getCheckInHintText()
    }

    fun createStatusCard(
        boundId: String,
        cardFlightBooking: FlightBooking
    ): FlightCardState.CheckInCard.Status {
        val text = getStatusString()

        return FlightCardState.CheckInCard.Status(
            text = text,
            boundId = boundId,
            cardBannerUiModel = cardBannerUiModelFactory.createBookingBanner(cardFlightBooking)
        )
    }
}
