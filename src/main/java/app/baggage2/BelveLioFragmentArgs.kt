/*
 * Holds the three navigation arguments of the BelveLio destination and converts them to and from a
 * Bundle under the keys "boundId", "flightId" and "wayOfEntry". toBundle writes the arguments, and
 * fromBundle reads them back. fromBundle rejects missing or null ids but falls back to FRAGMENT
 * when wayOfEntry is absent. Equality, hashing and toString are value-based over all three fields.
 */
package app.baggage2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable

class BelveLioFragmentArgs(
  public val boundId: String,
  public val flightId: String,
  public val wayOfEntry: FragmentWayOfEntry
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("boundId", this.boundId)
    result.putString("flightId", this.flightId)
    // wayOfEntry is stored as Parcelable if its type implements it, else as Serializable. If its
    // type is neither, the key is left out, and fromBundle then yields FRAGMENT instead of the
    // passed value.
    if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
      result.putParcelable("wayOfEntry", this.wayOfEntry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
      result.putSerializable("wayOfEntry", this.wayOfEntry as Serializable)
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as BelveLioFragmentArgs

    if (boundId != other.boundId) return false
    if (flightId != other.flightId) return false
    if (wayOfEntry != other.wayOfEntry) return false

    return true
  }

  public override fun hashCode(): Int {
    // Combines the field hashes in the same order equals compares them, multiplying by 31 at each
    // step, so equal arguments always hash alike.
    var result = boundId.hashCode()
    result = 31 * result + flightId.hashCode()
    result = 31 * result + wayOfEntry.hashCode()
    return result
  }

  public override fun toString(): String =
      "BelveLioFragmentArgs(boundId=$boundId, flightId=$flightId, wayOfEntry=$wayOfEntry)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BelveLioFragmentArgs {
      // The class loader is set before any value is read so that Parcelable or Serializable values
      // of app classes can be restored from the bundle.
      bundle.classLoader = BelveLioFragmentArgs::class.java.classLoader
      val __boundId : String?
      if (bundle.containsKey("boundId")) {
        __boundId = bundle.getString("boundId")
        if (__boundId == null) {
          throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
      }
      val __flightId : String?
      if (bundle.containsKey("flightId")) {
        __flightId = bundle.getString("flightId")
        if (__flightId == null) {
          throw IllegalArgumentException("Argument \"flightId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flightId\" is missing and does not have an android:defaultValue")
      }
      // Unlike the two ids, wayOfEntry is optional. A missing key gives FRAGMENT, but a key
      // present with a null value throws.
      val __wayOfEntry : FragmentWayOfEntry?
      if (bundle.containsKey("wayOfEntry")) {
        if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
          // Bundle.get returns whatever was stored under the key, so a value of another type fails
          // this cast with a ClassCastException rather than an IllegalArgumentException.
          __wayOfEntry = bundle.get("wayOfEntry") as FragmentWayOfEntry?
          if (__wayOfEntry == null) {
            throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __wayOfEntry = FragmentWayOfEntry.FRAGMENT
      }
      return BelveLioFragmentArgs(__boundId, __flightId, __wayOfEntry)
    }
  }
}
