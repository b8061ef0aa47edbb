/*
 * Identifies a bound by trip PNR plus its ordered flights, hashed into one key.
 */
package quabevel

import app.defaults.sha1Hex
import app.flightstatus.FlightId
import app.trip3.FlightBooking

/**
 * Associates a trip PNR with a list of flight identifiers.
 */
data class BoundId(
    val tripPnr: String,
    val flightIdentifiers: List<FlightId>,
) {
    /**
     * Computed once at construction and left out of equals, e.g. keys k1, k2 give "k1:k2".
     */
    private val identifierList = flightIdentifiers.joinToString(":") {
        it.flightKey
    }

    /**
     * SHA-1 hex of "ABC123:k1:k2"; reordering flights changes the key.
     */
    val key = "$tripPnr:$identifierList".sha1Hex()

    companion object Factory{
        // Keeps the booking list's order, which the key depends on.
        fun create(tripPnr:String, flightBookings:List<FlightBooking>):BoundId{
            return BoundId(
                tripPnr,
                flightBookings.map {
                    it.flight.toFlightId()
                }
            )
        }
    }
}
