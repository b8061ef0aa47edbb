/*
 * Builds the previous-flight lookup from a flight's previous-flight airline, number and date.
 */
package app.flightbooking

import app.flight2.Flight
import app.trip3.PreviousFlight

class FlightSearchRequestFactory {
    fun toSearchRequest(flight: Flight): PreviousFlight? {
        val operatingAirline = flight.previousFlightOperatingAirline
        val operatingNumber = flight.previousFlightOperatingNumber
        val date = flight.previousFlightDate

        // All three fields must be present; if any one is null, no request is built.
        return if (operatingAirline != null && operatingNumber != null && date != null) {
            PreviousFlight(operatingAirline, operatingNumber, date)
        } else {
            null
        }
    }
}
