package tripassistantargs

import android.os.Bundle
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import lorvato.LorvaToFragmentArgs

/**
 * The flight page's arguments for a notification tap: the bound and flight, how the page was
 * entered, and no flight phase (-1, as the app navigator passes when it has none), so the page
 * takes the phase from the flight itself.
 */
class LorvaToArgsFactory {
    fun createArgs(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry): Bundle =
        LorvaToFragmentArgs(boundId, flightId, NO_FLIGHT_PHASE, wayOfEntry).toBundle()

    private companion object {
        const val NO_FLIGHT_PHASE = -1
    }
}
