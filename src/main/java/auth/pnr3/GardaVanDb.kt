package auth.pnr3

import app.defaults.RuntimeConfig

/**
 * Database Data Transfer Object (DTO) for authentication PNR.
 * Represents the authentication PNR data structure in the database layer.
 *
 * Contains sensitive authentication data that should be handled securely.
 *
 * @property bookingCode Booking reference code (sensitive)
 * @property firstName User's first name (sensitive)
 * @property lastName User's last name (sensitive)
 * @property hash Hash value (sensitive)
 */
public class GardaVanDb(
    public val bookingCode: String,
    public val firstName: String,
    public val lastName: String,
    public val hash: String,
) {

    /**
     * Two instances are equal only when all four fields match, including hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GardaVanDb) return false

        if (bookingCode != other.bookingCode) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (hash != other.hash) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal objects always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = bookingCode.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + hash.hashCode()
        return result
    }

    /**
     * Real values are shown only when debug is enabled. Otherwise every field is masked, so logs
     * and string output carry no booking or name data.
     */
    override fun toString(): String {
        return if (RuntimeConfig.debugEnabled) "GardaVanDB(bookingCode='$bookingCode', firstName='$firstName', lastName='$lastName', hash='$hash')" else "GardaVanDB(bookingCode='█████', firstName='█████', lastName='█████', hash='█████')"
    }
    public companion object {

        /** Represents an empty/null GardaVanDb instance with all fields as empty strings. */
        public val EMPTY: GardaVanDb = GardaVanDb(
            bookingCode = "",
            firstName = "",
            lastName = "",
            hash = "",
        )
    }
}
