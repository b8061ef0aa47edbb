/*
 * A destination keyed by PNR, first and last name, with a title id and a required way of entry.
 */
package app.navigation6

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

data class WithPnr(
    val pnr: String,
    val firstName: String,
    val lastName: String,
    val titleId: TitleId,
    val wayOfEntry: FragmentWayOfEntry
) : Route
