/*
 * Identifies one flight leg by number, date and route, compares by those four values, and derives
 * a string key from them.
 */
package app.flightstatus

import app.defaults.sha1Hex
import app.trip3.FlightNumber
import org.joda.time.LocalDate

class FlightId(
    val flightNumber: FlightNumber,
    val flightDate: LocalDate,
    val departureAirportIataCode: String,
    val arrivalAirportIataCode: String
) {
    /**
     * Joins airline code, flight number, ISO date and both airports with colons, then applies
     * sha1Hex; it is computed once at construction.
     */
    val flightKey: String = "${flightNumber.airlineIata}:${flightNumber.number}:$flightDate:$departureAirportIataCode:$arrivalAirportIataCode".sha1Hex()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightId) return false

        // Compares the whole FlightNumber, while flightKey uses only its airlineIata and number
        // fields.
        if (flightNumber != other.flightNumber) return false
        if (flightDate != other.flightDate) return false
        if (departureAirportIataCode != other.departureAirportIataCode) return false
        if (arrivalAirportIataCode != other.arrivalAirportIataCode) return false

        return true
    }

    /**
     * Mixes the same four fields as equals with the usual multiply-by-31 step.
     */
    override fun hashCode(): Int {
        var result = flightNumber.hashCode()
        result = 31 * result + flightDate.hashCode()
        result = 31 * result + departureAirportIataCode.hashCode()
        result = 31 * result + arrivalAirportIataCode.hashCode()
        return result
    }

    override fun toString(): String =
        "FlightId(flightNumber=$flightNumber, flightDate=$flightDate, departureAirportIataCode=$departureAirportIataCode, arrivalAirportIataCode=$arrivalAirportIataCode)"
}
