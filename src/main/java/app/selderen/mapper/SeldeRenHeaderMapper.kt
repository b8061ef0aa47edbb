package app.selderen.mapper

import app.common.ResourceProvider
import app.res.PluralIds
import app.res.ResourceIds
import app.trip3.BoardingPass
import app.trip3.FlightBooking
import evvilin.FlightCardState

/**
 * The card of a flight with a severe irregularity: its message, and the way to the boarding passes
 * when the flight has some.
 */
class SeldeRenHeaderMapper(private val stringProvider: ResourceProvider) {

    fun toUiModel(flightBooking: FlightBooking, boundId: String, boardingPasses: List<BoardingPass>): FlightCardState.BoardingPassState {
        val flight = flightBooking.flight
        val mainInformation = stringProvider.getStringFormatted(ResourceIds.irregularity_solution_title)
        val ctaText = stringProvider.getStringFormatted(ResourceIds.irregularity_toolbar_title)
        val flightPasses = boardingPasses.count { it.flightNumber == flight.number }
        return if (flightPasses > 0) {
            FlightCardState.BoardingPassState.WithBoardingPass(mainInformation, ctaText, boundId, flight.id,
                stringProvider.getQuantityString2(PluralIds.boardingPassButtonText, flightPasses))
        } else {
            FlightCardState.BoardingPassState.Default(mainInformation, ctaText, boundId)
        }
    }
}
