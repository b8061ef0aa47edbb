/*
 * Builds check-in cards for a bound and flight by pairing a text from CheckInTextProvider with a
 * banner model that BannerFactory makes from the booking. The two methods differ only in which
 * text they request, and both return CheckInCard.Open.
 */
package app.checkin4

import app.checkin3.CheckInTextProvider
import app.res.BannerFactory
import app.trip3.FlightBooking
import evvilin.FlightCardState

class CheckInCardFactory(
    private val checkInCardStringProvider: CheckInTextProvider,
    private val cardBannerUiModelFactory: BannerFactory
) {
    fun createOpenCheckInCard(
        boundId: String,
        flightId: String,
        cardFlightBooking: FlightBooking
    ) = FlightCardState.CheckInCard.Open(
        text = checkInCardStringProvider.getCheckInOpenText(),
        boundId = boundId,
        flightId = flightId,
        cardBannerUiModel = cardBannerUiModelFactory.createBookingBanner(cardFlightBooking)
    )

    /**
     * Uses the closed-check-in text, and everything else matches createOpenCheckInCard.
     */
    fun createClosedCheckInCard(
        boundId: String,
        flightId: String,
        cardFlightBooking: FlightBooking
    ) = FlightCardState.CheckInCard.Open(
        text = checkInCardStringProvider.getCheckInClosedText(),
        boundId = boundId,
        flightId = flightId,
        cardBannerUiModel = cardBannerUiModelFactory.createBookingBanner(cardFlightBooking)
    )
}
