package app.navigation6

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/** Check-in of a bound's flight (the WithBoundId route) under the name and argument names other callers use. */
fun CheckInWithBoundId(
    groupCode: String,
    currentDestinationId: String,
    titleId: TitleId,
    wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
): Route = WithBoundId(groupCode, currentDestinationId, titleId, wayOfEntry)
