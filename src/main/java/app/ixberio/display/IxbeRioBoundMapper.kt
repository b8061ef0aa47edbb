/*
 * Maps a bound to the baggage state shown on its flight card, deciding from the bound's first
 * booking and delegating the text to IxbeRioTextProvider.
 */
package app.ixberio.display

import app.trip3.IxbeRio
import app.trip3.Flight
import app.trip3.QuabeVel
import evvilin.FlightCardState

public class IxbeRioBoundMapper(
    private val dropStringProvider: IxbeRioTextProvider
) {

    private fun createCardItem(flight: Flight, ixbeRio: IxbeRio): FlightCardState.BaggageState {
        // The text is null when there is no closing date, and the location is passed through
        // either way.
        val text = dropStringProvider.getBagDropText(flight, ixbeRio.closingDate)
        return FlightCardState.BaggageState.IxbeRioOffInformation(text, ixbeRio.location)
    }

    private fun createBoundItem(bound: QuabeVel, activeFlightId: String): FlightCardState.BaggageState {
        // Shows the first booking's service count as text, paired with the bound's code and the
        // active flight id.
        val firstBooking = bound.flightBookings.first()
        val baggageCount = firstBooking.serviceCount
        return FlightCardState.BaggageState.CheckedInBaggageInformation(baggageCount.toString(), bound.groupCode to activeFlightId)
    }

    private fun createDefaultItem(): FlightCardState.BaggageState {
        return FlightCardState.BaggageState.NoDataAvailable(dropStringProvider.getDefaultText())
    }

    /**
     * first() throws on a bound with no bookings. The order of checks matters: a flagged service
     * wins even when the baggage is not dropped, and the default is returned only when neither
     * case applies.
     */
    public fun mapBound(bound: QuabeVel, activeFlightId: String): FlightCardState.BaggageState {
        val firstBooking = bound.flightBookings.first()
        val baggage = firstBooking.ixbeRio
        return when {
            firstBooking.hasFlaggedService() -> createBoundItem(bound, activeFlightId)
            !baggage.isDropped() -> createCardItem(bound.firstLeg, baggage)
            else -> createDefaultItem()
        }
    }

}
