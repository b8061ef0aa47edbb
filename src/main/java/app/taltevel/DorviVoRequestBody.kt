/*
 * Value type for the request body, with five private fields and field-by-field equals, hashCode
 * and toString. The typealias lets the body also be referred to by the shorter name. Because the
 * flights are compared as a list, two bodies are equal only when their flight entries match one by
 * one.
 */
package app.taltevel

class DorviVoServiceRequestBody(
    private val bookingCode: String,
    private val ticketNumber: String,
    private val language: String,
    private val membershipStatus: String?,
    private val flights: List<DorviVoServiceRequestFlight>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DorviVoServiceRequestBody) {
            return false
        }
        if (bookingCode != other.bookingCode) {
            return false
        }
        if (ticketNumber != other.ticketNumber) {
            return false
        }
        if (language != other.language) {
            return false
        }
        // membershipStatus may be null, and two nulls count as equal.
        if (membershipStatus != other.membershipStatus) {
            return false
        }
        // Compares flights in order, using DorviVoServiceRequestFlight.equals for each element.
        if (flights != other.flights) {
            return false
        }
        return true
    }

    /**
     * Combines the fields in the same order that equals checks them, multiplying by 31 at each
     * step, so equal bodies always hash equally; a null membershipStatus contributes 0.
     */
    override fun hashCode(): Int {
        var result = bookingCode.hashCode()
        result = 31 * result + ticketNumber.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + (membershipStatus?.hashCode() ?: 0)
        result = 31 * result + flights.hashCode()
        return result
    }

    override fun toString(): String {
        return "DorviVoServiceRequestBody(bookingCode=$bookingCode, ticketNumber=$ticketNumber, language=$language, membershipStatus=$membershipStatus, flights=$flights)"
    }
}

/** The name the backend API interface (app.api2.DorviVoApi) gives this body. */
typealias DorviVoRequestBody = DorviVoServiceRequestBody
