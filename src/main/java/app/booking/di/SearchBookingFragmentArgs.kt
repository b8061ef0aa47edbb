/*
 * Holds the booking search fragment's navigation arguments and rebuilds them from a Bundle. Each
 * argument is read only when its key is present; otherwise the constructor default applies.
 */
package app.booking.di

import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import androidx.navigation.NavArgs
import java.io.Serializable

data class SearchBookingFragmentArgs(
  val bookingCriteria: BookingCriteria? = null,
  val navigateAfterLogin: Boolean = false,
  val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.SHORTCUT_BOOK_FLIGHT
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchBookingFragmentArgs {
      // The bundle needs this class loader to unparcel BookingCriteria and FragmentWayOfEntry.
      bundle.classLoader = SearchBookingFragmentArgs::class.java.classLoader
      val bookingCriteria = if (bundle.containsKey("bookingCriteria")) {
        // This runtime check requires the type to be Parcelable or Serializable and otherwise
        // throws UnsupportedOperationException. A stored null stays null, because this argument is
        // nullable.
        if (Parcelable::class.java.isAssignableFrom(BookingCriteria::class.java) || Serializable::class.java.isAssignableFrom(BookingCriteria::class.java)) {
          bundle.get("bookingCriteria") as BookingCriteria?
        } else {
          throw UnsupportedOperationException(BookingCriteria::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else null

      // This key is snake_case, unlike the other two, and an absent key means false.
      val navigateAfterLogin = bundle.containsKey("navigate_after_login") && bundle.getBoolean("navigate_after_login")
      val wayOfEntry: FragmentWayOfEntry = if (bundle.containsKey("wayOfEntry")) {
        if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) || Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
          // Unlike bookingCriteria, a present key holding null is rejected here. An absent key
          // falls back to SHORTCUT_BOOK_FLIGHT.
          bundle.get("wayOfEntry") as FragmentWayOfEntry? ?: throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else FragmentWayOfEntry.SHORTCUT_BOOK_FLIGHT

      return SearchBookingFragmentArgs(bookingCriteria, navigateAfterLogin, wayOfEntry)
    }
  }
}
