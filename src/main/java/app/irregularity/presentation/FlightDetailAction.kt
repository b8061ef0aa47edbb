/*
 * Holds the one-shot action the flight detail screen can emit: sharing a given flight.
 */
package app.irregularity.presentation

import app.trip3.Flight

sealed class FlightDetailAction {
    data class ShareFlightDetails(val flight: Flight) : FlightDetailAction()
}
