/*
 * Reads the required destinationPageUrlType navigation argument out of a Bundle. It throws
 * IllegalArgumentException when the key is absent or the value is null, and
 * UnsupportedOperationException when the type is neither Parcelable nor Serializable.
 */
package norrino

import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import androidx.navigation.NavArgs
import java.io.Serializable

data class NorriNoWebViewFragmentArgs(
    val destinationPageUrlType: DestinationPageUrlType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NorriNoWebViewFragmentArgs {
            // Sets this class's loader so the bundle can unmarshal app-defined Parcelable or
            // Serializable values.
            bundle.classLoader = NorriNoWebViewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("destinationPageUrlType")) {
                throw IllegalArgumentException("Required argument \"destinationPageUrlType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(DestinationPageUrlType::class.java) &&
                !Serializable::class.java.isAssignableFrom(DestinationPageUrlType::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${DestinationPageUrlType::class.java.name} " +
                        "must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The nullable cast lets a stored null reach the explicit check below instead of
            // failing inside the cast; a value of another type still throws ClassCastException.
            val destinationPageUrlType = bundle.get("destinationPageUrlType") as DestinationPageUrlType?
            if (destinationPageUrlType == null) {
                throw IllegalArgumentException(
                    "Argument \"destinationPageUrlType\" is marked as non-null but was passed a null value."
                )
            }
            return NorriNoWebViewFragmentArgs(destinationPageUrlType)
        }
    }
}
