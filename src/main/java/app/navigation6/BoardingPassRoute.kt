/*
 * A boarding-pass grid destination keyed by bound and flight ids, carrying mbpCount and the way of
 * entry.
 */
package app.navigation6

import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

sealed interface BoardingPassRoute : NavDestination {

    data class BoardingPassGrid(
        val boundId: String,
        val flightId: String,
        val mbpCount: Int,
        val wayOfEntry: FragmentWayOfEntry
    ) : BoardingPassRoute
}
