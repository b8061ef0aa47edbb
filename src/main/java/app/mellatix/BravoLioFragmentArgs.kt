/*
 * Navigation arguments for the BravoLio screen: two required string ids and an entry mode that
 * falls back to FRAGMENT. fromBundle checks boundId, then flightId, then wayOfEntry. It throws
 * IllegalArgumentException when a required key is missing or when any present key holds null.
 */
package app.mellatix

import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import androidx.navigation.NavArgs
import java.io.Serializable

data class BravoLioFragmentArgs(
    val boundId: String,
    val flightId: String,
    val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BravoLioFragmentArgs {
            var wayOfEntry: FragmentWayOfEntry
            // Setting the class loader first lets the bundle unmarshal the FragmentWayOfEntry
            // value stored under wayOfEntry.
            bundle.classLoader = BravoLioFragmentArgs::class.java.classLoader
            if (bundle.containsKey("boundId")) {
                var boundId = bundle.getString("boundId") ?: throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
                if (bundle.containsKey("flightId")) {
                    var flightId = bundle.getString("flightId") ?: throw IllegalArgumentException("Argument \"flightId\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("wayOfEntry")) {
                        // This tests the type, not the value, so it gives the same answer on every
                        // call; if it failed, every bundle carrying wayOfEntry would throw
                        // UnsupportedOperationException.
                        if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) || Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                            var fragmentWayOfEntry = bundle["wayOfEntry"] as FragmentWayOfEntry? ?: throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
                            wayOfEntry = fragmentWayOfEntry
                        } else {
                            throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        // A missing key is not an error here: a bundle with only boundId and
                        // flightId yields wayOfEntry FRAGMENT.
                        wayOfEntry = FragmentWayOfEntry.FRAGMENT
                    }
                    return BravoLioFragmentArgs(boundId = boundId, flightId = flightId, wayOfEntry = wayOfEntry)
                } else {
                    throw IllegalArgumentException("Required argument \"flightId\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
