/*
 * Turns an operating flight number into an integer using String.hashCode.
 */
package flight.timeline

class FlightNumberHasher {

  fun hashFlightNumber(operatingFlightNumber: String): Int =
    operatingFlightNumber.hashCode()
}
