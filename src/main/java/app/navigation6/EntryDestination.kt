/*
 * Entry navigation targets: one carrying a PNR with optional PMA state, names and way of entry,
 * and one carrying only a way of entry, plus companion factories that build them.
 */
package app.navigation6

import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

internal sealed interface EntryDestination : NavDestination {
    data class WithPnr(
        val pnr: String,
        val pmaState: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT
    ) : EntryDestination

    data class Empty(
        val wayOfEntry: FragmentWayOfEntry
    ) : EntryDestination

    /** The same destinations under the names other callers build them with. */
    companion object {
        fun EmptyEntry(fragmentWayOfEntry: FragmentWayOfEntry): EntryDestination = Empty(fragmentWayOfEntry)

        fun PnrEntry(
            pnr: String,
            pmaState: String? = null,
            firstName: String? = null,
            lastName: String? = null,
            wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
        ): EntryDestination = WithPnr(pnr, pmaState, firstName, lastName, wayOfEntry)

        /**
         * This form leaves the names null and the way of entry FRAGMENT; a two-argument PnrEntry
         * call resolves here rather than to the overload with defaults.
         */
        fun PnrEntry(tripPnr: String, pmaState: String?): EntryDestination = WithPnr(tripPnr, pmaState)
    }
}
