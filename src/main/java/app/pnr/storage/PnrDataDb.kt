/*
 * Holds one booking code with a first and last name and compares by all three fields, so equal
 * instances also hash alike. toString masks the values unless debug mode is on.
 */
package app.pnr.storage

import app.defaults.RuntimeConfig

class PnrDataDb(
    val bookingCode: String,
    val firstName: String,
    val lastName: String
) {

    /**
     * The comparison is case-sensitive, but entries built by PnrCredentialsMapper.fromGardaVanData
     * are already uppercased, so they match regardless of input case.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PnrDataDb) return false

        if (bookingCode != other.bookingCode) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals checks, so equal objects always get equal
        // hashes.
        var result = bookingCode.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        return result
    }

    override fun toString(): String {
        // Personal data is only printed in debug builds
        return if (RuntimeConfig.debugEnabled) {
            "PnrDataDB(bookingCode='$bookingCode', firstName='$firstName', lastName='$lastName')"
        } else {
            "AuthPnrDB(bookingCode='\u2588\u2588\u2588\u2588\u2588', " +
                    "firstName='\u2588\u2588\u2588\u2588\u2588', " +
                    "lastName='\u2588\u2588\u2588\u2588\u2588', " +
                    "hash='\u2588\u2588\u2588\u2588\u2588')"
        }
    }
}
