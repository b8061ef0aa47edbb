/*
 * Splits stored boarding passes against the flight bookings of a list of trips. A pass matches a
 * booking when the PNRs are equal and the pass's airline code and flight number equal either the
 * booking flight's marketing or its operating flight number. partitionByTrips flattens the trips
 * into bookings and applies that one test to old and new passes with opposite outcomes.
 */
package app.boardingpass2

import app.trip3.FlightBooking
import app.trip3.Trip
import boardingpass.store.BoardingPassDB

class BoardingPassTripSplitter {

    private fun outboundPredicate(
        boardingPassDB: BoardingPassDB
    ): (FlightBooking) -> Boolean {
        return { flightBooking: FlightBooking ->
            isOutboundBoardingPassForBooking(boardingPassDB, flightBooking)
        }
    }

    private fun isOutboundBoardingPassForBooking(
        boardingPassDB: BoardingPassDB,
        flightBooking: FlightBooking
    ): Boolean {
        // Compares the pass with the marketing flight number; the return variant below does the
        // same with the operating number.
        return flightBooking.tripPnr == boardingPassDB.pnr &&
            flightBooking.flight.marketingFlightNumber.let { flightNumber ->
                flightNumber.airlineIata == boardingPassDB.flightAirlineIataCode &&
                    flightNumber.number == boardingPassDB.flightNumber
            }
    }

    private fun returnPredicate(
        boardingPassDB: BoardingPassDB
    ): (FlightBooking) -> Boolean {
        return { flightBooking: FlightBooking ->
            isReturnBoardingPassForBooking(boardingPassDB, flightBooking)
        }
    }

    private fun isReturnBoardingPassForBooking(
        boardingPassDB: BoardingPassDB,
        flightBooking: FlightBooking
    ): Boolean {
        return flightBooking.tripPnr == boardingPassDB.pnr &&
            flightBooking.flight.operatingFlightNumber.let { flightNumber ->
                flightNumber.airlineIata == boardingPassDB.flightAirlineIataCode &&
                    flightNumber.number == boardingPassDB.flightNumber
            }
    }

    private fun matchesAnyTrip(
        boardingPassDB: BoardingPassDB,
        flightBookings: List<FlightBooking>
    ): Boolean {
        // Elvis binds tighter than !=, so this reads (first marketing match ?: first operating
        // match) != null, true when any booking matches either way; an empty booking list gives
        // false.
        return flightBookings.firstOrNull(
            predicate = outboundPredicate(boardingPassDB)
        ) ?: flightBookings.firstOrNull(
            predicate = returnPredicate(boardingPassDB)
        ) != null
    }

    /**
     * Returns the old boarding passes that match no flight booking of the trips,
     * paired with the new boarding passes that match one.
     */
    fun partitionByTrips(
        oldLanleLorDB: List<BoardingPassDB>,
        newLanleLorDB: List<BoardingPassDB>,
        trips: List<Trip>,
    ): Pair<List<BoardingPassDB>, List<BoardingPassDB>> {
        val flightBookings: List<FlightBooking> = trips.flatMap(Trip::allSegments)

        // Example: old passes A (matched) and B (unmatched) with new passes C (matched) and D
        // (unmatched) give the pair ([B], [C]).
        return oldLanleLorDB.filterNot { boardingPassDB ->
            // RULE: booking in backend -> old boarding passes should be ignored
            // otherwise -> keep an old boarding pass
            matchesAnyTrip(boardingPassDB, flightBookings)
        } to newLanleLorDB.filter { boardingPassDB ->
            // RULE: no booking in backend -> new boarding pass should be ignored
            matchesAnyTrip(boardingPassDB, flightBookings)
        }
    }
}
