/*
 * Holds the navigation arguments for the boarding pass grid and converts them to and from a Bundle
 * under the keys "boundId", "flightId", "wayOfEntry" and "titleId". toBundle stores each object
 * value as Parcelable or Serializable, choosing by a runtime check on its declared class.
 * fromBundle reads the values back and requires the three values without defaults to be present
 * and non-null, while titleId falls back to TitleId.DEFAULT when its key is absent.
 */
package boardingpass

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable

data class BoardingPassGridFragmentArgs(
  val boundId: String,
  val flightId: String,
  val wayOfEntry: FragmentWayOfEntry,
  val titleId: TitleId = TitleId.DEFAULT
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    // titleId is written as Parcelable if its class implements that interface, otherwise as
    // Serializable. If it is neither, titleId is left out and fromBundle restores TitleId.DEFAULT.
    if (Parcelable::class.java.isAssignableFrom(TitleId::class.java)) {
      result.putParcelable("titleId", this.titleId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TitleId::class.java)) {
      result.putSerializable("titleId", this.titleId as Serializable)
    }
    result.putString("boundId", this.boundId)
    result.putString("flightId", this.flightId)
    // Unlike titleId, a wayOfEntry class that is neither Parcelable nor Serializable makes
    // toBundle throw UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
      result.putParcelable("wayOfEntry", this.wayOfEntry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
      result.putSerializable("wayOfEntry", this.wayOfEntry as Serializable)
    } else {
      throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("deprecation")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BoardingPassGridFragmentArgs {
      // Sets the class loader so the bundle can unmarshal this module's Parcelable classes when
      // get is called below.
      bundle.classLoader = BoardingPassGridFragmentArgs::class.java.classLoader
      val __titleId : TitleId?
      if (bundle.containsKey("titleId")) {
        if (Parcelable::class.java.isAssignableFrom(TitleId::class.java) ||
            Serializable::class.java.isAssignableFrom(TitleId::class.java)) {
          // A key that is present with a null value is rejected, so an explicit null does not fall
          // back to the default the way a missing key does.
          __titleId = bundle.get("titleId") as TitleId?
          if (__titleId == null) {
            throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TitleId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __titleId = TitleId.DEFAULT
      }
      // boundId, flightId and wayOfEntry have no defaults, so a missing key or a null value each
      // throws IllegalArgumentException. The checks run in the order titleId, boundId, flightId,
      // wayOfEntry, and the first failure wins.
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
      val __wayOfEntry : FragmentWayOfEntry?
      if (bundle.containsKey("wayOfEntry")) {
        if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
          __wayOfEntry = bundle.get("wayOfEntry") as FragmentWayOfEntry?
          if (__wayOfEntry == null) {
            throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wayOfEntry\" is missing and does not have an android:defaultValue")
      }
      // The values are passed by position in constructor order, with titleId last.
      return BoardingPassGridFragmentArgs(__boundId, __flightId, __wayOfEntry, __titleId)
    }
  }
}
