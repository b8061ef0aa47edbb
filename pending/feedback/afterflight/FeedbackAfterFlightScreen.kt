package feedback.afterflight

import app.ui.binding4.FlightDetailsBinding
import app.view.BaseView

interface FeedbackAfterFlightScreen :
    BaseView {
    val viewModel: FeedbackAfterFlightFormViewModel
    val navigator: FlightDetailsBinding

    fun closeFeedback()
    /**
     * flightCounter is one-based, since the presenter passes currentIndex + 1.
     */
    fun openNextFlightFeedback(boundIdForFeedbackAfterFlight: String, flightCounter: Int)
    fun navigateHome()
    fun navigateBack()
}
