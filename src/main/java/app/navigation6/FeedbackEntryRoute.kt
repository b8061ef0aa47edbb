/*
 * Destinations for feedback entry: one after a flight, keyed by bound id and flight counter, or a
 * form with optional parameters. The companion factories build the same data classes with the same
 * defaults, so either name gives equal values.
 */
package app.navigation6

import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters

sealed interface FeedbackEntryRoute : NavDestination {

    data class AfterFlight(
        val boundId: String,
        val flightCounter: Int = 0
    ) : FeedbackEntryRoute

    /**
     * When no entry parameter is given, the form uses HELP_AND_FEEDBACK.
     */
    data class Form(
        val feedbackOptionalParameters: FeedbackOptionalParameters?,
        val feedbackEntryParameter: FeedbackEntryParameter = FeedbackEntryParameter.HELP_AND_FEEDBACK
    ) : FeedbackEntryRoute

    /** The same destinations under the names other callers use. */
    companion object {
        fun AfterFlightRoute(boundId: String, flightCounter: Int = 0): FeedbackEntryRoute = AfterFlight(boundId, flightCounter)

        fun FormRoute(
            feedbackOptionalParameters: FeedbackOptionalParameters?,
            feedbackEntryParameter: FeedbackEntryParameter = FeedbackEntryParameter.HELP_AND_FEEDBACK,
        ): FeedbackEntryRoute = Form(feedbackOptionalParameters, feedbackEntryParameter)
    }
}
