/*
 * Chooses which flight of a bound to act on, preferring flagged flights near the current phase
 * index.
 */
package app.mellarix

import app.trip3.Flight
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import flight.phase.BookingPhaseMapper

class BoundFlightPicker(private val tortaVikMapper: BookingPhaseMapper) {


    fun pickFlightForBound(bound: QuabeVel): Flight {
        val flightIndex = tortaVikMapper.phaseForBound(bound).flightIndex
        val firstFlight2change = findFollowingFlight(bound.flightBookings, flightIndex)
        val secondFlight2change = findPrecedingFlight(bound.flightBookings, flightIndex)
        // The search order is the first flagged flight at or after the index, then the last
        // flagged flight before it, then the flight at the index itself. With four bookings, index
        // 2 and flags on 0 and 3, it picks the flight at 3.
        val flight2change = firstFlight2change ?: secondFlight2change ?: bound.flightBookings[flightIndex].flight
        return flight2change
    }

    private fun findPrecedingFlight(list: List<FlightBooking>, currentFlightIndex: Int): Flight? {
        return list.subList(0, currentFlightIndex).lastOrNull { it.flight.isFlagged() }?.flight
    }

    private fun findFollowingFlight(list: List<FlightBooking>, currentFlightIndex: Int): Flight? {
        return list.subList(currentFlightIndex, list.size).firstOrNull { it.flight.isFlagged() }?.flight
    }


}
