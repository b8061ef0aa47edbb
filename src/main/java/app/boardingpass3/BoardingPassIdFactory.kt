/*
 * Builds BoardingPassId values either from a Passenger or from bare first and last names, each
 * with a flight number.
 */
package app.boardingpass3

import app.trip3.FlightNumber
import app.trip3.Passenger

interface BoardingPassIdFactory {

    fun createForPassenger(
        passenger: Passenger,
        flightNumber: FlightNumber
    ): BoardingPassId

    fun createFromNames(
        firstName: String,
        lastName: String,
        flightNumber: FlightNumber
    ): BoardingPassId
}
