/*
 * Carries the single flight id argument of a navigation destination and rebuilds it from a Bundle,
 * throwing IllegalArgumentException when the key is absent or holds null.
 */
package app.flightstatus6

import android.os.Bundle
import androidx.navigation.NavArgs

public data class FlightStatusResultsDetailFragmentArgs(
  public val flightId: String,
) : NavArgs {
        public companion object {
            @JvmStatic
            public fun fromBundle(bundle: Bundle): FlightStatusResultsDetailFragmentArgs {
                bundle.classLoader = FlightStatusResultsDetailFragmentArgs::class.java.classLoader
                val __flightId : String?
                if (bundle.containsKey("flight_id")) {
                    __flightId = bundle.getString("flight_id")
                    // getString can return null for a key that is present, so this check makes
                    // null fail here instead of reaching the non-null property.
                    if (__flightId == null) {
                        throw IllegalArgumentException("Argument \"flight_id\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"flight_id\" is missing and does not have an android:defaultValue")
                }
                return FlightStatusResultsDetailFragmentArgs(__flightId)
            }
        }
    }
