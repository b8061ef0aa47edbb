/*
 * The host contract the presenter relies on. It exposes the shared view model, the navigator and
 * the binding, plus the four navigation actions the presenter triggers.
 */
package feedback.afterflight

import app.navigation5.NavigationController
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentFeedbackAfterFlightFormBinding
import app.view.BaseView

interface FeedbackAfterFlightScreen :
    BaseView {
    val viewModel: FeedbackAfterFlightFormViewModel
    val navigator: NavigationController
    val binding: FragmentFeedbackAfterFlightFormBinding

    fun closeFeedback()
    fun openNextFlightFeedback(boundIdForFeedbackAfterFlight: String, flightCounter: Int)
    fun navigateHome()
    fun navigateBack()
}
