/*
 * Value type for one flight entry of the request body. equals compares flight number, origin,
 * destination, date and travel class, and hashCode combines them in that order. toString prints
 * each field by name.
 */
package app.taltevel

class DorviVoServiceRequestFlight(
    private val flightNumber: String,
    private val origin: String,
    private val destination: String,
    private val date: String,
    private val travelClass: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DorviVoServiceRequestFlight) {
            return false
        }
        if (flightNumber != other.flightNumber) {
            return false
        }
        if (origin != other.origin) {
            return false
        }
        if (destination != other.destination) {
            return false
        }
        if (date != other.date) {
            return false
        }
        // travelClass may be null, and two nulls count as equal.
        if (travelClass != other.travelClass) {
            return false
        }
        return true
    }

    /**
     * Starts from the flight number's hash and, for each later field, multiplies by 31 and adds
     * that field's hash, matching the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = flightNumber.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + date.hashCode()
        // A null travelClass adds 0, so two entries that both lack a class still hash equally.
        result = 31 * result + (travelClass?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DorviVoServiceRequestFlight(flightNumber=$flightNumber, origin=$origin, destination=$destination, date=$date, travelClass=$travelClass)"
    }
}
