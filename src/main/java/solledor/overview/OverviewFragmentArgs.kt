/*
 * Holds the boundId navigation argument for the overview and rebuilds it from a Bundle.
 */
package solledor.overview

import android.os.Bundle
import androidx.navigation.NavArgs

data class OverviewFragmentArgs(
    val boundId: String
) : NavArgs {
    companion object {
        /**
         * boundId has no default. A missing key and a key stored with a null value both throw
         * IllegalArgumentException, with different messages.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OverviewFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(OverviewFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("boundId")) {
                val boundId: String? = bundle.getString("boundId")
                if (boundId == null) {
                    throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
                } else {
                    return OverviewFragmentArgs(boundId = boundId)
                }
            }
            throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
        }
    }

    override fun toString(): String {
        return "VelteTraOverviewFragmentArgs(boundId=$boundId)"
    }
}
