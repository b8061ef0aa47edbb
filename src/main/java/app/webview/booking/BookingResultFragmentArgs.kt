/*
 * Holds the four navigation arguments for the booking result screen and rebuilds them from a
 * Bundle. fromBundle reads each key in turn and fails fast: a missing key raises
 * IllegalArgumentException, and an argument type that is neither Parcelable nor Serializable
 * raises UnsupportedOperationException. Every key must be present, but only
 * paymentConfirmationType must also be non-null; the other three accept a stored null.
 */
package app.webview.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import java.io.Serializable

public data class BookingResultFragmentArgs(
  public val bookingCriteria: BookingCriteria?,
  public val paymentConfirmationString: String?,
  public val paymentConfirmationType: PaymentConfirmationType,
  public val webDradeMex: WebDradeMex?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BookingResultFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any read, so custom parcelled
      // types stored in the bundle can be resolved when unpacked.
      bundle.setClassLoader(BookingResultFragmentArgs::class.java.classLoader)
      val __bookingCriteria : BookingCriteria?
      if (bundle.containsKey("bookingCriteria")) {
        // The check tests the declared class, not the stored value, so it gives the same answer on
        // every call; a stored value of another type instead fails the cast with
        // ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(BookingCriteria::class.java) ||
            Serializable::class.java.isAssignableFrom(BookingCriteria::class.java)) {
          __bookingCriteria = bundle.get("bookingCriteria") as BookingCriteria?
        } else {
          throw UnsupportedOperationException(BookingCriteria::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookingCriteria\" is missing and does not have an android:defaultValue")
      }
      val __paymentConfirmationString : String?
      if (bundle.containsKey("paymentConfirmationString")) {
        // The key is required, but getString may still return null here, and that null is kept
        // because the field is nullable.
        __paymentConfirmationString = bundle.getString("paymentConfirmationString")
      } else {
        throw IllegalArgumentException("Required argument \"paymentConfirmationString\" is missing and does not have an android:defaultValue")
      }
      val __paymentConfirmationType : PaymentConfirmationType?
      if (bundle.containsKey("paymentConfirmationType")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentConfirmationType::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentConfirmationType::class.java)) {
          __paymentConfirmationType =
              bundle.get("paymentConfirmationType") as PaymentConfirmationType?
        } else {
          throw UnsupportedOperationException(PaymentConfirmationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentConfirmationType\" is missing and does not have an android:defaultValue")
      }
      // Reached when the key exists but holds null; checking after the read keeps the missing and
      // null cases apart with distinct messages.
      if (__paymentConfirmationType == null) {
        throw IllegalArgumentException("Argument \"paymentConfirmationType\" is marked as non-null but was passed a null value.")
      }
      val __webDradeMex : WebDradeMex?
      if (bundle.containsKey("webDradeMex")) {
        if (Parcelable::class.java.isAssignableFrom(WebDradeMex::class.java) ||
            Serializable::class.java.isAssignableFrom(WebDradeMex::class.java)) {
          __webDradeMex = bundle.get("webDradeMex") as WebDradeMex?
        } else {
          throw UnsupportedOperationException(WebDradeMex::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"webDradeMex\" is missing and does not have an android:defaultValue")
      }
      // Arguments go in declaration order; paymentConfirmationType is smart-cast to non-null by
      // the check above.
      return BookingResultFragmentArgs(__bookingCriteria, __paymentConfirmationString,
          __paymentConfirmationType, __webDradeMex)
    }
  }
}
