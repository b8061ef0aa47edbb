/*
 * Holds the two navigation arguments for the details screen and rebuilds them from a Bundle,
 * rejecting bundles that lack either value. Two instances are equal when both boundId and
 * airportIndex match.
 */
package veltetra.details

import android.os.Bundle
import androidx.navigation.NavArgs

public class DetailsFragmentArgs(
    public val boundId: String,
    public val airportIndex: Int
) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailsFragmentArgs) return false

        if (boundId != other.boundId) return false
        if (airportIndex != other.airportIndex) return false

        return true
    }

    /**
     * Combines the fields as 31 times the boundId hash plus airportIndex. For example, a boundId
     * hash of 10 and an index of 2 give 312. Large values wrap around on Int overflow.
     */
    public override fun hashCode(): Int {
        var result = boundId.hashCode()
        result = 31 * result + airportIndex
        return result
    }

    public override fun toString(): String {
        return "VelteTraDetailsFragmentArgs(boundId=$boundId, airportIndex=$airportIndex)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DetailsFragmentArgs {
            bundle.setClassLoader(DetailsFragmentArgs::class.java.classLoader)
            val __boundId : String?
            if (bundle.containsKey("boundId")) {
                __boundId = bundle.getString("boundId")
                if (__boundId == null) {
                    throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
            }
            val __airportIndex : Int
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // would look the same as a real index of 0.
            if (bundle.containsKey("airportIndex")) {
                __airportIndex = bundle.getInt("airportIndex")
            } else {
                throw IllegalArgumentException("Required argument \"airportIndex\" is missing and does not have an android:defaultValue")
            }
            return DetailsFragmentArgs(__boundId, __airportIndex)
        }
    }
}
