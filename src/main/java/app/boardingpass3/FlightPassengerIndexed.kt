/*
 * Holds one flight leg and one passenger of a bound as a value type, with their indices and the
 * first flight's airline name and IATA code; equals, hashCode and toString cover the same seven
 * fields.
 */
package app.boardingpass3

import app.trip3.Flight
import app.trip3.Passenger

class FlightPassengerIndexed(
    val flightLegIndex: Int,
    val passengerIndex: Int,
    val boundId: String,
    val flight: Flight,
    val firstFlightAirlineName: String,
    val firstFlightAirlineIataCode: String,
    val passenger: Passenger,
) {
    /**
     * Equal only when all seven fields match, so the same passenger under another leg index is a
     * different value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightPassengerIndexed) return false

        if (flightLegIndex != other.flightLegIndex) return false
        if (passengerIndex != other.passengerIndex) return false
        if (boundId != other.boundId) return false
        if (flight != other.flight) return false
        if (firstFlightAirlineName != other.firstFlightAirlineName) return false
        if (firstFlightAirlineIataCode != other.firstFlightAirlineIataCode) return false
        if (passenger != other.passenger) return false

        return true
    }

    /**
     * Folds fields in equals order with multiplier 31, e.g. leg 0 and passenger 1 give 31*0+1 = 1
     * before boundId is mixed in; Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = flightLegIndex.hashCode()
        result = 31 * result + passengerIndex.hashCode()
        result = 31 * result + boundId.hashCode()
        result = 31 * result + flight.hashCode()
        result = 31 * result + firstFlightAirlineName.hashCode()
        result = 31 * result + firstFlightAirlineIataCode.hashCode()
        result = 31 * result + passenger.hashCode()
        return result
    }

    /**
     * Unlike BoardingPassId, no masking is applied here to the passenger.
     */
    override fun toString(): String {
        return "FlightPassengerIndexed(" +
                "flightLegIndex=$flightLegIndex, " +
                "passengerIndex=$passengerIndex, " +
                "boundId=$boundId, " +
                "flight=$flight, " +
                "firstFlightAirlineName=$firstFlightAirlineName, " +
                "firstFlightAirlineIataCode=$firstFlightAirlineIataCode, " +
                "passenger=$passenger" +
                ")"
    }
}
