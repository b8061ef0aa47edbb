/*
 * Moves the flight page's arguments into and out of a Bundle. toBundle writes each field under its
 * own key, and fromBundle reads them back, throwing IllegalArgumentException when a required one
 * is absent. decisionId is an empty string by default, both in the constructor and when its key is
 * missing. A null that was stored stays null after a round trip.
 */
package lorvato

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable

/**
 * Arguments of the flight page (LorvaToFragment), under the keys NavigationActions.lorvaTo writes:
 * boundId, flightId, flightPhaseCode, wayOfEntry and the optional decisionId.
 */
data class LorvaToFragmentArgs(
    val boundId: String,
    val flightId: String,
    val flightPhaseCode: Int,
    val wayOfEntry: FragmentWayOfEntry,
    val decisionId: String? = "",
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("boundId", boundId)
        putString("flightId", flightId)
        putInt("flightPhaseCode", flightPhaseCode)
        // Picks whichever interface FragmentWayOfEntry implements at run time. If it implements
        // neither, the cast throws ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
            putParcelable("wayOfEntry", wayOfEntry as Parcelable)
        } else {
            putSerializable("wayOfEntry", wayOfEntry as Serializable)
        }
        putString("decisionId", decisionId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LorvaToFragmentArgs {
            // Setting the loader first lets a Parcelable wayOfEntry be rebuilt with this module's
            // classes.
            bundle.classLoader = LorvaToFragmentArgs::class.java.classLoader
            val boundId = requireNotNull(bundle.getString("boundId")) {
                "Argument \"boundId\" is missing and does not have an android:defaultValue"
            }
            val flightId = requireNotNull(bundle.getString("flightId")) {
                "Argument \"flightId\" is missing and does not have an android:defaultValue"
            }
            // getInt returns 0 for an absent key, so presence is checked first; without it, a
            // missing phase would be read as 0 instead of failing.
            require(bundle.containsKey("flightPhaseCode")) {
                "Required argument \"flightPhaseCode\" is missing and does not have an android:defaultValue"
            }
            val flightPhaseCode = bundle.getInt("flightPhaseCode")
            // The untyped get reads back either form toBundle writes, Parcelable or Serializable.
            @Suppress("DEPRECATION")
            val wayOfEntry = requireNotNull(bundle.get("wayOfEntry") as FragmentWayOfEntry?) {
                "Argument \"wayOfEntry\" is missing and does not have an android:defaultValue"
            }
            val decisionId = if (bundle.containsKey("decisionId")) bundle.getString("decisionId") else ""
            return LorvaToFragmentArgs(boundId, flightId, flightPhaseCode, wayOfEntry, decisionId)
        }
    }
}
