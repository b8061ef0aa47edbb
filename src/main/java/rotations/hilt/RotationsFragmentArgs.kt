/*
 * Typed navigation arguments for the rotations screen. They are rebuilt from a Bundle by
 * fromBundle, which needs all five keys present and non-null and throws IllegalArgumentException
 * for the first one that fails, in declaration order.
 */
package rotations.hilt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import java.io.Serializable

data class RotationsFragmentArgs(
  val operatingAirline: String,
  val operatingNumber: String,
  val dateMillis: Long,
  val departureAirportCityName: String,
  val rootEntry: RotationsRootEntry
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RotationsFragmentArgs {
      // The class loader is set before any read so that the Parcelable or Serializable rootEntry
      // can be unmarshalled with this app's classes.
      bundle.classLoader = RotationsFragmentArgs::class.java.classLoader
      val __operatingAirline : String?
      if (bundle.containsKey("operatingAirline")) {
        __operatingAirline = bundle.getString("operatingAirline")
        if (__operatingAirline == null) {
          throw IllegalArgumentException("Argument \"operatingAirline\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operatingAirline\" is missing and does not have an android:defaultValue")
      }
      val __operatingNumber : String?
      if (bundle.containsKey("operatingNumber")) {
        __operatingNumber = bundle.getString("operatingNumber")
        if (__operatingNumber == null) {
          throw IllegalArgumentException("Argument \"operatingNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operatingNumber\" is missing and does not have an android:defaultValue")
      }
      // dateMillis is a primitive Long, so there is no null check. Bundle.getLong returns 0L when
      // the key holds a value of another type.
      val __dateMillis : Long
      if (bundle.containsKey("dateMillis")) {
        __dateMillis = bundle.getLong("dateMillis")
      } else {
        throw IllegalArgumentException("Required argument \"dateMillis\" is missing and does not have an android:defaultValue")
      }
      val __departureAirportCityName : String?
      if (bundle.containsKey("departureAirportCityName")) {
        __departureAirportCityName = bundle.getString("departureAirportCityName")
        if (__departureAirportCityName == null) {
          throw
              IllegalArgumentException("Argument \"departureAirportCityName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"departureAirportCityName\" is missing and does not have an android:defaultValue")
      }
      val __rootEntry : RotationsRootEntry?
      if (bundle.containsKey("rootEntry")) {
        // This check depends only on the class, so its result is fixed at runtime. Enum classes
        // implement Serializable and pass it; a type that is neither Parcelable nor Serializable
        // fails for every bundle that has the key.
        if (Parcelable::class.java.isAssignableFrom(RotationsRootEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(RotationsRootEntry::class.java)) {
          // The cast is to a nullable type so that a stored null reaches the check below. A stored
          // value of a different type throws ClassCastException here instead.
          __rootEntry = bundle.get("rootEntry") as RotationsRootEntry?
        } else {
          throw
              UnsupportedOperationException(RotationsRootEntry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__rootEntry == null) {
          throw IllegalArgumentException("Argument \"rootEntry\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rootEntry\" is missing and does not have an android:defaultValue")
      }
      // Every null or missing branch above throws, so the values are smart-cast to non-null here.
      return RotationsFragmentArgs(__operatingAirline, __operatingNumber, __dateMillis,
          __departureAirportCityName, __rootEntry)
    }
  }
}
