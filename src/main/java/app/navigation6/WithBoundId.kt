/*
 * A destination keyed by bound and flight ids with a title id, whose way of entry defaults to
 * FRAGMENT.
 */
package app.navigation6

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

data class WithBoundId(
    val boundId: String,
    val flightId: String,
    val titleId: TitleId,
    val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT
) : Route
