/*
 * Builds the one-line flight-number summary at the top of the share text, joining legs with " > ".
 */
package app.draralio

import app.trip3.Flight
import app.trip3.FlightBooking

class FlightsPreviewMapper {

    private val separator = " > "

    fun formatBookings(flightBookings: List<FlightBooking>): String =
        flightBookings.joinToString(separator) { formatFlight(it.flight) }

    /**
     * A codeshare shows both numbers, so marketing AB12 operated as CD34 gives "AB12 (CD34)";
     * otherwise only the marketing number is shown.
     */
    fun formatFlight(flight: Flight): String = if (flight.isCodeshare) {
        val flightNumber = flight.marketingFlightNumber
        val operatingFlightNumber = flight.operatingFlightNumber
        "$flightNumber ($operatingFlightNumber)"
    } else {
        flight.marketingFlightNumber.toString()
    }
}
