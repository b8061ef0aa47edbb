package airportchooser

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport

/**
 * Navigation arguments of the airport chooser, as NavigationActions.globalAirportChooser writes
 * them: "airportChooserType" (Parcelable), "airportToExclude" (Serializable, may be null), "title"
 * and "legIndex".
 */
data class AirportChooserArgs(
    val chooserType: AirportChooserType,
    /** The airport already chosen for the other field; the chooser leaves it out. */
    val selectedAirport: SelectedAirport?,
    val title: String,
    val legIndex: Int,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("airportChooserType", chooserType)
        putSerializable("airportToExclude", selectedAirport)
        putString("title", title)
        putInt("legIndex", legIndex)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AirportChooserArgs {
            bundle.classLoader = AirportChooserArgs::class.java.classLoader
            val chooserType = bundle.getParcelable<AirportChooserType>("airportChooserType")
                ?: throw IllegalArgumentException("Required argument \"airportChooserType\" is missing or null")
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing or null")
            if (!bundle.containsKey("legIndex")) {
                throw IllegalArgumentException("Required argument \"legIndex\" is missing")
            }
            return AirportChooserArgs(
                chooserType = chooserType,
                selectedAirport = bundle.getSerializable("airportToExclude") as SelectedAirport?,
                title = title,
                legIndex = bundle.getInt("legIndex"),
            )
        }
    }
}

/** The fragment's name for the same arguments. */
typealias ChooserArgs = AirportChooserArgs
