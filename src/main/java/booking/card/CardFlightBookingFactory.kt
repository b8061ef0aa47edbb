/*
 * Builds the default onboard flight card by asking the bound whether it holds several bookings and
 * passing that flag with the booking to the mapper.
 */
package booking.card

import evvilin.FlightCardState
import app.flight.card2.FlightCardMapper
import app.trip3.FlightBooking
import app.trip3.QuabeVel

class CardFlightBookingFactory(
    private val inFlightDefaultFactory: FlightCardMapper
) {

    fun createInFlightDefault(bound: QuabeVel, cardFlightBooking: FlightBooking): FlightCardState.OnboardState.Default {
        val hasMultipleBookings: Boolean = bound.hasMultipleBookings()

        return inFlightDefaultFactory.createCard(cardFlightBooking, hasMultipleBookings)
    }
}
