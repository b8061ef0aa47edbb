/*
 * Navigation arguments for the flight status search screen that carry how the user entered it;
 * fromBundle rebuilds them from a Bundle.
 */
package flightstatus.search

import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import androidx.navigation.NavArgs
import java.io.Serializable

data class FlightStatusSearchFragmentArgs(
    val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.SHORTCUT_FLIGHT_STATUS
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlightStatusSearchFragmentArgs {
            // Set so the bundle can unmarshal app classes when it reads the stored value.
            bundle.classLoader = FlightStatusSearchFragmentArgs::class.java.classLoader
            val __wayOfEntry : FragmentWayOfEntry?
            if (bundle.containsKey("wayOfEntry")) {
                // A present key must hold a Parcelable or Serializable value, and a stored null
                // throws instead of falling back to the default.
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) ||
                    Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    __wayOfEntry = bundle.get("wayOfEntry") as FragmentWayOfEntry?
                    if (__wayOfEntry == null) {
                        throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key yields the same default as the constructor.
                __wayOfEntry = FragmentWayOfEntry.SHORTCUT_FLIGHT_STATUS
            }
            return FlightStatusSearchFragmentArgs(__wayOfEntry)
        }
    }
}
