/*
 * Turns stored boarding pass rows into the set of BoardingPassId keys built from names and flight
 * number. The PNR is not part of the key, so two rows differing only in PNR yield one set entry.
 */
package app.boardingpass2

import app.boardingpass3.BoardingPassId
import app.trip3.FlightNumber
import boardingpass.store.BoardingPassDB

class BoardingPassKeyMapper {

    private fun toKey(boardingPassDB: BoardingPassDB): BoardingPassId {
        return BoardingPassId(
            firstName = boardingPassDB.firstName,
            lastName = boardingPassDB.lastName,
            iataCodeFlightNumber = FlightNumber(
                airlineIata = boardingPassDB.flightAirlineIataCode,
                number = boardingPassDB.flightNumber
            )
        )
    }

    fun collectKeys(lanleLorDB: List<BoardingPassDB>): Set<BoardingPassId> =
        lanleLorDB.map { boardingPass ->
            toKey(boardingPass)
        }.toSet()
}
