/*
 * Groups a bound's passengers by flight booking and tags each with its booking index, its position
 * after sorting by name, and bound and first-leg airline data shared by every entry.
 */
package lorvato.boardingpass.mapper

import app.boardingpass3.FlightPassengerIndexed
import app.trip3.Passenger
import app.trip3.QuabeVel

internal class FlightPassengerIndexedMapper {

    fun groupIndexedByFlight(bound: QuabeVel): List<List<FlightPassengerIndexed>> {

        val submittedLanleLor = mutableListOf<List<FlightPassengerIndexed>>()

        // rowIndex follows the order of flightBookings, so the outer list has one entry per
        // booking, including an empty list for a booking with no passengers.
        bound.flightBookings.forEachIndexed { rowIndex, flightBooking ->
            // sort passengers by last name, then first name
            val sorted =
                flightBooking.passengers.sortedWith(compareBy<Passenger>(::sortByPrimaryKey, ::sortBySecondaryKey))

            val flightResponses = mutableListOf<FlightPassengerIndexed>()
            // Indices restart at zero for each booking; sorting Bauer Ben and Adams Zoe gives
            // Adams Zoe index 0 and Bauer Ben index 1.
            sorted.forEachIndexed { passengerIndex, passenger ->
                flightResponses.add(
                    FlightPassengerIndexed(
                        rowIndex,
                        passengerIndex,
                        boundId = bound.groupCode,
                        flight = flightBooking.flight,
                        firstFlightAirlineName = bound.firstLeg.airlineName,
                        firstFlightAirlineIataCode = bound.firstLeg.flightNumber.airlineIata,
                        passenger = passenger
                    )
                )
            }
            submittedLanleLor.add(flightResponses)
        }
        return submittedLanleLor
    }

    /**
     * This ordering must stay in step with BrasaRenStateMapper, or selector positions stop
     * matching grid columns.
     */
    private fun sortByPrimaryKey(passenger: Passenger): Comparable<*> = passenger.lastName

    private fun sortBySecondaryKey(passenger: Passenger): Comparable<*> = passenger.firstName
}
