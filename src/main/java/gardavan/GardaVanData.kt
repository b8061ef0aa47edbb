/*
 * Holds a booking's code, passenger name and hash; toString masks every field unless
 * RuntimeConfig.debugEnabled is set.
 */
package gardavan

import app.defaults.RuntimeConfig

data class GardaVanData(val bookingCode: String, val firstName: String, val lastName: String, val hash: String) {

    companion object {}

    /**
     * For callers with no hash; the hash becomes the literal "missing".
     */
    constructor(
        bookingCode: String, firstName: String, lastName: String
    ) : this(bookingCode, firstName, lastName, "missing")

    override fun toString(): String {
        return if (RuntimeConfig.debugEnabled)
            "GardaVanData(bookingCode=$bookingCode, firstName=$firstName, lastName=$lastName, hash=$hash)"
        else
            "GardaVanData(bookingCode=█████, firstName=█████, lastName=█████, hash=█████)"
    }
}
