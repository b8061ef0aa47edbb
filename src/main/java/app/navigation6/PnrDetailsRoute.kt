package app.navigation6

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/** Check-in with a booking code and name (the WithPnr route) under the name other callers build it with. */
fun PnrDetailsRoute(
    bookingCode: String,
    firstName: String?,
    lastName: String?,
    titleId: TitleId,
    trackingPageArgument: FragmentWayOfEntry,
): Route = WithPnr(bookingCode, firstName.orEmpty(), lastName.orEmpty(), titleId, trackingPageArgument)
