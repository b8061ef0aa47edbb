package app.init

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry

/**
 * Written from its callers: the live flight map's arguments (nav graph cysaTixFragment: flightNumber,
 * rootEntry), the entry under the name the fragment reads (origin).
 */
data class FlightArgs(val flightNumber: String, val origin: CysaTixRootEntry) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlightArgs {
            bundle.classLoader = FlightArgs::class.java.classLoader
            val flightNumber = requireNotNull(bundle.getString("flightNumber")) { "Required argument \"flightNumber\" is missing" }
            @Suppress("DEPRECATION")
            val origin = requireNotNull(bundle.getParcelable<CysaTixRootEntry>("rootEntry")) { "Required argument \"rootEntry\" is missing" }
            return FlightArgs(flightNumber, origin)
        }
    }
}
