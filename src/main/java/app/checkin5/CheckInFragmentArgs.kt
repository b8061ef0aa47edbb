/*
 * Holds the navigation arguments for the check-in screen and converts them to and from an Android
 * Bundle. toBundle writes each field under a key equal to its property name, and fromBundle reads
 * the same keys back, so the key strings in the two methods must match. The seven String fields
 * are nullable and default to null. titleId and wayOfEntry are non-null, and both methods fall
 * back to the same defaults for them.
 */
package app.checkin5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable

data class CheckInFragmentArgs(
  val boundId: String? = null,
  val flightId: String? = null,
  val url: String? = null,
  val urlWithoutData: String? = null,
  val pnr: String? = null,
  val firstName: String? = null,
  val lastName: String? = null,
  val titleId: TitleId = TitleId.CHECK_IN,
  val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT
) : NavArgs {
  /**
   * The suppression covers the casts below; which cast runs is chosen at runtime by checking which
   * interface the class implements.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("boundId", this.boundId)
    result.putString("flightId", this.flightId)
    result.putString("url", this.url)
    result.putString("urlWithoutData", this.urlWithoutData)
    result.putString("pnr", this.pnr)
    result.putString("firstName", this.firstName)
    result.putString("lastName", this.lastName)
    // Parcelable is tried first; if the type implements neither interface, the key is left out and
    // fromBundle falls back to the default.
    if (Parcelable::class.java.isAssignableFrom(TitleId::class.java)) {
      result.putParcelable("titleId", this.titleId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TitleId::class.java)) {
      result.putSerializable("titleId", this.titleId as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
      result.putParcelable("wayOfEntry", this.wayOfEntry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
      result.putSerializable("wayOfEntry", this.wayOfEntry as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckInFragmentArgs {
      // The class loader is set before any read so that Parcelable values can be rebuilt with this
      // app's classes.
      bundle.setClassLoader(CheckInFragmentArgs::class.java.classLoader)
      // A missing key gives null, and so does a key that is present with a null value, since
      // getString returns null for it.
      val __boundId : String?
      if (bundle.containsKey("boundId")) {
        __boundId = bundle.getString("boundId")
      } else {
        __boundId = null
      }
      val __flightId : String?
      if (bundle.containsKey("flightId")) {
        __flightId = bundle.getString("flightId")
      } else {
        __flightId = null
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
      } else {
        __url = null
      }
      val __urlWithoutData : String?
      if (bundle.containsKey("urlWithoutData")) {
        __urlWithoutData = bundle.getString("urlWithoutData")
      } else {
        __urlWithoutData = null
      }
      val __pnr : String?
      if (bundle.containsKey("pnr")) {
        __pnr = bundle.getString("pnr")
      } else {
        __pnr = null
      }
      val __firstName : String?
      if (bundle.containsKey("firstName")) {
        __firstName = bundle.getString("firstName")
      } else {
        __firstName = null
      }
      val __lastName : String?
      if (bundle.containsKey("lastName")) {
        __lastName = bundle.getString("lastName")
      } else {
        __lastName = null
      }
      // Unlike the String fields, a present key holding null is rejected with
      // IllegalArgumentException rather than mapped to the default; only an absent key yields
      // TitleId.CHECK_IN.
      val __titleId : TitleId?
      if (bundle.containsKey("titleId")) {
        // If the type implements neither interface, a present key cannot be read, and
        // UnsupportedOperationException is thrown before the null check.
        if (Parcelable::class.java.isAssignableFrom(TitleId::class.java) ||
            Serializable::class.java.isAssignableFrom(TitleId::class.java)) {
          __titleId = bundle.get("titleId") as TitleId?
        } else {
          throw UnsupportedOperationException(TitleId::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__titleId == null) {
          throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __titleId = TitleId.CHECK_IN
      }
      // Same rules as titleId: an absent key gives FragmentWayOfEntry.FRAGMENT, and a present but
      // null value throws.
      val __wayOfEntry : FragmentWayOfEntry?
      if (bundle.containsKey("wayOfEntry")) {
        if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
          __wayOfEntry = bundle.get("wayOfEntry") as FragmentWayOfEntry?
        } else {
          throw UnsupportedOperationException(FragmentWayOfEntry::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__wayOfEntry == null) {
          throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
        }
      } else {
        __wayOfEntry = FragmentWayOfEntry.FRAGMENT
      }
      // Example: fromBundle(Bundle()) gives every String field null, titleId CHECK_IN and
      // wayOfEntry FRAGMENT, which equals CheckInFragmentArgs().
      return CheckInFragmentArgs(__boundId, __flightId, __url, __urlWithoutData, __pnr, __firstName,
          __lastName, __titleId, __wayOfEntry)
    }
  }
}
