/*
 * Holds two navigation arguments for a fragment, an airport code that must be non-null and a bound
 * id that may be null, and rebuilds them from a Bundle. fromBundle reads each key in turn and
 * throws IllegalArgumentException when a key is absent or airportIata holds null. equals, hashCode
 * and toString all use both fields, so two instances with the same values compare equal.
 */
package app.galtenix

import androidx.navigation.NavArgs
import android.os.Bundle

class JalleVoFragmentArgs (
    val airportIata: String,
    val boundId: String?
    ) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): JalleVoFragmentArgs {
            // Set before any read so that values are unparcelled with this class's loader.
            bundle.classLoader = JalleVoFragmentArgs::class.java.classLoader
            val __airportIata : String?
            if (bundle.containsKey("airportIata")) {
              __airportIata = bundle.getString("airportIata")
              if (__airportIata == null) {
                throw IllegalArgumentException("Argument \"airportIata\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"airportIata\" is missing and does not have an android:defaultValue")
            }
            val __boundId : String?
            if (bundle.containsKey("boundId")) {
              // The key must be present, but its value may be null and is passed on as null.
              __boundId = bundle.getString("boundId")
            } else {
              throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
            }
            return JalleVoFragmentArgs(__airportIata, __boundId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JalleVoFragmentArgs) return false
        if (airportIata != other.airportIata) return false
        if (boundId != other.boundId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = airportIata.hashCode()
        // Standard 31-multiplier combination; a null boundId adds 0, so ("FRA", null) hashes to 31
        // * "FRA".hashCode().
        result = 31 * result + (boundId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "JalleVoFragmentArgs(airportIata=$airportIata, boundId=$boundId)"
    }
}
