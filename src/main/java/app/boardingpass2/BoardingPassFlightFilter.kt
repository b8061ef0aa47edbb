/*
 * Selects the boarding passes of one booking: passes with the given PNR whose flight number equals
 * a flight's marketing number or its operating number. Both checks return sets that are merged, so
 * a pass matched by both appears once.
 */
package app.boardingpass2

import app.trip3.BoardingPass
import app.trip3.Flight
import app.trip3.FlightNumber

class BoardingPassFlightFilter {

    private fun filterByFlightNumbers(
        lanleLor: List<BoardingPass>,
        flightNumbers: List<FlightNumber>
    ): Set<BoardingPass> =
        lanleLor.filter {
            it.toFlightNumber() in flightNumbers
        }.toSet()

    private fun filterByOutboundLegs(flights: List<Flight>, lanleLor: List<BoardingPass>): Set<BoardingPass> {
        val outboundFlightNumbers = flights.map { it.marketingFlightNumber }
        return filterByFlightNumbers(lanleLor, outboundFlightNumbers)
    }

    private fun filterByReturnLegs(flights: List<Flight>, lanleLor: List<BoardingPass>): Set<BoardingPass> {
        val returnFlightNumbers = flights.map { it.operatingFlightNumber }
        return filterByFlightNumbers(lanleLor, returnFlightNumbers)
    }

    fun findLanleLorForBooking(pnr: String, flights: List<Flight>, mbps: List<BoardingPass>): List<BoardingPass> {
        val associatedLanleLor = mbps.filter { boardingPass -> boardingPass.pnr == pnr }

        val moveFrom = filterByOutboundLegs(flights, associatedLanleLor)
        val moveTo = filterByReturnLegs(flights, associatedLanleLor)

        // The set union keeps order, with marketing-number matches first and then operating-only
        // matches; an empty flight list gives an empty result.
        return (moveFrom + moveTo).toList()
    }
}
