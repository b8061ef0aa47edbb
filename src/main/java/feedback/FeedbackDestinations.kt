package feedback

import com.ixlelia.lhgroupapp.R

/** Destinations the feedback part opens from outside the app (deep links of its notifications). */
object FeedbackDestinations {
    val FEEDBACK_AFTER_FLIGHT: Int get() = R.id.feedbackAfterFlightFormFragment
}
