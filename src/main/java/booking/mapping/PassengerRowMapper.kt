package booking.mapping

import app.flightstatus.FlightPhase
import app.trip3.Flight
import app.trip3.Passenger
import app.trip3.QuabeVel
import flight.phase.BookingPhaseMapper
import passenger2.PassengerUiModel
import quabevel.TortaVik

/**
 * Maps trip bound data into passenger presentation models (UI‑ready).
 *
 * Applies:
 * - PNR mapping
 * - Booking class formatting
 * - Visibility rules based on bound phase, cancellation state and seat
 * - Correct propagation of PNR and metadata
 */
class PassengerRowMapper(
    private val bookingClassMapper: BookingClassFormatter,
    private val tortaVikMapper: BookingPhaseMapper,
    private val nonAmadeusPnrMapper: NonAmadeusPnrMapper,
) {

    /**
     * Maps a trip bound and booking index to a list of passenger UI models.
     *
     * The [flightIndex] identifies a booking within the bound.
     */
    fun buildPassengerRows(
        flightIndex: Int,
        bound: QuabeVel,
    ): List<PassengerUiModel> {
        // flightIndex must be a valid index into flightBookings, or this throws
        // IndexOutOfBoundsException.
        val flightBooking = bound.flightBookings[flightIndex]
        val passengers = flightBooking.passengers

        // Looked up once, so every row of the bound shares the same mapped PNR.
        val pnr = resolvePnr(bound)

        // Ordered by last name, then first name. The sort is stable, so full-name ties keep input
        // order. Brown Zoe sorts before Smith Anna.
        val sorted = passengers.sortedWith(
            compareBy(
                { it.lastName },
                { it.firstName }
            )
        ).toList()

        // passengerIndex is the position after sorting, and numberOfPassengers is the total for
        // this booking.
        return sorted.mapIndexed { index, passenger ->
            PassengerUiModel(
                legPositionOnGrid = flightIndex,
                firstName = passenger.firstName,
                lastName = passenger.lastName,
                ticketNumber = passenger.ticketNumber,
                seat = passenger.seat,
                flightClass = bookingClassMapper.formatBookingClass(passenger.bookingClass),
                ongoingFlightClassUpgrade = passenger.upgradeBookingClass?.code,
                pnr = bound.tripPnr,
                pnrStatus = flightBooking.status,
                nonAmadeusPnr = pnr,
                editButtonState = resolveVisibility(bound, flightBooking.flight, passenger),
                passengerIndex = index,
                numberOfPassengers = passengers.size,
            )
        }
    }


    /**
     * Resolves the non‑Amadeus PNR mapped to the bound's PNR.
     *
     * Returns an empty string when no mapping exists.
     */
    private fun resolvePnr(bound: QuabeVel): String {
        return nonAmadeusPnrMapper.mapToNonAmadeusPnr(bound.tripPnr)
    }

    /**
     * Determines the edit button state based on bound phase, cancellation state and seat.
     *
     * Rules:
     * - Before the flight, the button is hidden.
     * - Otherwise it is shown for a non‑cancelled flight in a matching phase when the passenger has a seat.
     */
    private fun resolveVisibility(bound: QuabeVel, flight: Flight, passenger: Passenger): PassengerVisibility {
        val phase = tortaVikMapper.phaseForBound(bound)
        return when {
            // Checked first, so BEFORE_FLIGHT hides the button whatever the other conditions are.
            isBeforeFlight(phase) -> PassengerVisibility.HIDDEN
            // All three must hold: the flight is not cancelled, the phase is before PAST per
            // FlightPhase.isBefore, and a seat is assigned.
            !flight.isCancelled() && isPast(phase) && hasPassengerDetail(passenger) -> PassengerVisibility.ACTIVE
            else -> PassengerVisibility.HIDDEN
        }
    }

    /** Determines whether the passenger has a seat assigned. */
    private fun hasPassengerDetail(passenger: Passenger): Boolean {
        // Only the seat counts, so a passenger without one never gets the edit button.
        return passenger.seat != null
    }

    /** Determines whether the bound is still in the pre‑departure phase. */
    private fun isBeforeFlight(phase: TortaVik): Boolean {
        return phase.flightPhase == FlightPhase.BEFORE_FLIGHT
    }

    /** Compares the bound's flight phase against [FlightPhase.PAST]. */
    private fun isPast(phase: TortaVik): Boolean {
        return phase.flightPhase.isBefore(FlightPhase.PAST)
    }
}
