package app.state

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Written from its callers: the airport map's arguments (NavigationActions.airportMaps: the airport's
 * IATA code, the arrival and departure gates, which may be null).
 */
data class AirportArgs(val airportIataCode: String, val arrivalGate: String?, val departureGate: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AirportArgs = AirportArgs(
            requireNotNull(bundle.getString("airportIataCode")) { "Required argument \"airportIataCode\" is missing" },
            bundle.getString("arrivalGate"),
            bundle.getString("departureGate")
        )
    }
}
