/*
 * Holds the three navigation arguments for the flight detail screen and converts them to and from
 * a Bundle under the keys boundId, flightId and wayOfEntry. fromBundle rejects a missing or null
 * boundId or flightId with IllegalArgumentException, and uses FragmentWayOfEntry.FRAGMENT when
 * wayOfEntry is absent.
 */
package app.irregularity.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable

data class FlightDetailFragmentArgs(
  val boundId: String,
  val flightId: String,
  val wayOfEntry: FragmentWayOfEntry,
) : NavArgs {
  fun toBundle() = Bundle().apply {
    putString("boundId", boundId)
    putString("flightId", flightId)
    // Parcelable is checked before Serializable, so a type implementing both is stored as a
    // Parcelable; if it implements neither, no wayOfEntry is written and fromBundle falls back to
    // the FRAGMENT default.
    if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
      putParcelable("wayOfEntry", wayOfEntry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
      putSerializable("wayOfEntry", wayOfEntry as Serializable)
    }
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlightDetailFragmentArgs {
      // Setting this class loader lets the Bundle rebuild the stored wayOfEntry object when it is
      // read below.
      bundle.setClassLoader(FlightDetailFragmentArgs::class.java.getClassLoader())
      val __boundId: String?
      if (bundle.containsKey("boundId")) {
        __boundId = bundle.getString("boundId")
        if (__boundId == null) {
          throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
      }
      val __flightId: String?
      if (bundle.containsKey("flightId")) {
        __flightId = bundle.getString("flightId")
        if (__flightId == null) {
          throw IllegalArgumentException("Argument \"flightId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flightId\" is missing and does not have an android:defaultValue")
      }
      val __wayOfEntry: FragmentWayOfEntry?
      if (bundle.containsKey("wayOfEntry")) {
        if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) ||
                Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
          // bundle.get returns whatever was stored under the key, so a value of another type fails
          // this cast with ClassCastException.
          __wayOfEntry = bundle.get("wayOfEntry") as FragmentWayOfEntry?
        } else {
          throw UnsupportedOperationException(
                  FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is an error, unlike an absent key, which gets the
        // default.
        if (__wayOfEntry == null) {
          throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
        }
      } else {
        __wayOfEntry = FragmentWayOfEntry.FRAGMENT
      }
      return FlightDetailFragmentArgs(__boundId, __flightId, __wayOfEntry)
    }
  }
}
