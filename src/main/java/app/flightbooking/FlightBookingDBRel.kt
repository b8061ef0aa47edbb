package app.flightbooking

import app.flight2.FlightDBRel
import app.passenger3.PassengerDBRel

/**
 * Intermediate data model between the DB and the FlightBooking model
 */
data class FlightBookingDBRel(
        val flightBookingDB: FlightBookingDB = FlightBookingDB.EMPTY,

        /**
         * FlightDBRel of this specific FlightBooking (only one item expected!)
         */
        val flightDBRelSet: Set<FlightDBRel> = mutableSetOf(),

        /**
         * List of Passengers of this specific FlightBooking
         */
        val passengers: List<PassengerDBRel> = listOf()
) {
    /**
     * This wraps a single flight, matching the one-item expectation of the set.
     */
    constructor(flightBooking: FlightBookingDB, flightDBRel: FlightDBRel,
                passengers: List<PassengerDBRel>) :
            this(flightBookingDB = flightBooking, flightDBRelSet = setOf(flightDBRel), passengers = passengers)

    /**
     * Throws NoSuchElementException when the set is empty, as it is for the default instance.
     */
    val flightDBRel: FlightDBRel
        get() = flightDBRelSet.first()
}
