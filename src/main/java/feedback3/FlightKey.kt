/*
 * Exposes three flight identifiers only as their separator-free concatenation through toString.
 */
package feedback3

class FlightKey(
    private val boundId: String,
    private val tripPnr: String,
    private val flightId: String
) {
    override fun toString(): String {
        return "$boundId$tripPnr$flightId"
    }
}
