/*
 * Builds BoardingPassId values from a passenger or from plain names plus a flight number. Both
 * methods give equal ids for equal names and flight, and neither takes a PNR, so passes of
 * different bookings on that flight share an id.
 */
package app.boardingpass2

import app.boardingpass3.BoardingPassId
import app.boardingpass3.BoardingPassIdFactory
import app.trip3.FlightNumber
import app.trip3.Passenger

class BoardingPassKeyFactory : BoardingPassIdFactory {

    override fun createForPassenger(passenger: Passenger, flightNumber: FlightNumber): BoardingPassId {
        return BoardingPassId(
            firstName = passenger.firstName,
            lastName = passenger.lastName,
            iataCodeFlightNumber = flightNumber,
        )
    }

    override fun createFromNames(firstName: String, lastName: String, flightNumber: FlightNumber): BoardingPassId {
        return BoardingPassId(
            firstName = firstName,
            lastName = lastName,
            iataCodeFlightNumber = flightNumber,
        )
    }
}
