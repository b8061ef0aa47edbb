/*
 * Pairs an airline IATA code with a flight number and compares them by both parts.
 */
package app.trip3

class FlightNumber(
    val airlineIata: String,
    val number: String
) {
    /**
     * Joins the parts with no separator, so "AB" and "123" give "AB123".
     */
    override fun toString(): String = "$airlineIata$number"

    /** The airline's IATA code, [airlineIata]. */
    val iataCode: String
        get() = airlineIata

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightNumber) return false
        if (airlineIata != other.airlineIata) return false
        if (number != other.number) return false
        return true
    }

    override fun hashCode(): Int {
        var result = airlineIata.hashCode()
        result = 31 * result + number.hashCode()
        return result
    }
}
