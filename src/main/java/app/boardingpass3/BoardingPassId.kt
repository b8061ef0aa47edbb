/*
 * Identifies a boarding pass by first name, last name and flight number. Equality covers all three
 * fields, and toString can hide the names.
 */
package app.boardingpass3

import app.defaults.RuntimeConfig
import app.trip3.FlightNumber

class BoardingPassId(
    val firstName: String,
    val lastName: String,
    val iataCodeFlightNumber: FlightNumber,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoardingPassId) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (iataCodeFlightNumber != other.iataCodeFlightNumber) return false

        return true
    }

    /**
     * Mixes the same three fields that equals compares, so equal ids hash alike and can be kept in
     * sets such as the one BoardingPassIdStore.replaceIds takes.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + iataCodeFlightNumber.hashCode()
        return result
    }

    // Passenger names are masked unless debug output is enabled.
    override fun toString(): String {
        return if (RuntimeConfig.debugEnabled) {
            "BoardingPassId(firstName='$firstName', lastName='$lastName', iataCodeFlightNumber=$iataCodeFlightNumber)"
        } else {
            "BoardingPassId(firstName='█████', lastName='█████', iataCodeFlightNumber=$iataCodeFlightNumber)"
        }
    }
}
