/*
 * A URL destination whose way of entry defaults to FRAGMENT.
 */
package app.navigation6

import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

data class Url(
    val url: String,
    val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT
) : Route
