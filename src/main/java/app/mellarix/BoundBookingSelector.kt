/*
 * Picks the booking of a bound whose resolved status has the highest severity, skipping bookings
 * before the bound's current phase index.
 */
package app.mellarix

import app.flightstatus.FlightPhase
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import booking.BookingStatusResolver
import flight.phase.BookingPhaseMapper
import quabevel.TortaVik

class BoundBookingSelector(private val tortaVikMapper: BookingPhaseMapper, private val bookingAnomalyProvider: BookingStatusResolver) {

    /**
     * A PAST phase yields no bookings, so the pick is null; otherwise flightIndex must lie within
     * 0 to size.
     */
    private fun phaseBookings(bookings: List<FlightBooking>,phase: TortaVik) =
        when (phase.flightPhase) {
            FlightPhase.PAST -> emptyList()
            else -> bookings.run { subList(phase.flightIndex, size) }
        }

    fun pickMostAnomalousBooking(bound: QuabeVel): FlightBooking? =
        phaseBookings(bound.flightBookings,tortaVikMapper.phaseForBound(bound))
            .maxByOrNull {
                bookingAnomalyProvider.bookingStatus(it).severity
            }
}
