package app.navigation6

import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Represents a destination with no navigation arguments other than its way of entry.
 */
data class Empty(
    val wayOfEntry: FragmentWayOfEntry
) : Route
