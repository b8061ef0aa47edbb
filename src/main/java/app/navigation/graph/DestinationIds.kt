package app.navigation.graph

import com.ixlelia.lhgroupapp.R

/** The destinations the feedback screens return to, as the nav graphs declare them. */
object DestinationIds {
    val helpCenter: Int get() = R.id.helpCenterFragment
    val helpCenterPnrSelection: Int get() = R.id.helpCenterZenteDexFragment
    val helpAndFeedback: Int get() = R.id.helpFragment
    val afterFlight: Int get() = R.id.feedbackAfterFlightFormFragment
}
