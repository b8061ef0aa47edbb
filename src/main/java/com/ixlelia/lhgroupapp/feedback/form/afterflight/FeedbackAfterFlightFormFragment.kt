/*
 * Hosts the after-flight feedback form screen. It first reads the bound id and flight counter from
 * its arguments into the view model, and then hands itself to the UI component as host. The
 * component calls back through the FeedbackAfterFlightScreen methods. These either reopen this
 * form for the next flight, go to the success screen, or route elsewhere through the navigator.
 * The argument keys read here must match those written by FeedbackAfterFlightActions.
 */
package com.ixlelia.lhgroupapp.feedback.form.afterflight

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.ixlelia.lhgroupapp.feedback.R
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentFeedbackAfterFlightFormBinding
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import app.navigation6.NavDestination
import feedbackform.BaseFragment
import feedback.afterflight.FeedbackAfterFlightFormUiComponent
import feedback.afterflight.FeedbackAfterFlightFormViewModel
import feedback.afterflight.FeedbackAfterFlightScreen
import app.fragment.navigateIfAtDestination
import app.navigation5.NavigationController
import app.staticpages.BasePageConfig
import app.ui.viewbinding.viewBinding

class FeedbackAfterFlightFormFragment : BaseFragment(), FeedbackAfterFlightScreen {

    /**
     * Being lateinit, this must be assigned before closeFeedback or navigateHome runs, or access
     * throws.
     */
    override lateinit var navigator: NavigationController

    lateinit var presenter: BasePageConfig

    lateinit var uiComponent: FeedbackAfterFlightFormUiComponent

    override val viewModel: FeedbackAfterFlightFormViewModel by viewModels()

    override val binding: FragmentFeedbackAfterFlightFormBinding by viewBinding(FragmentFeedbackAfterFlightFormBinding::bind)

    @LayoutRes
    override val layoutId: Int = R.layout.feedback_after_flight_navigation

    override fun closeFeedback() {
        navigator.canNavigateBack()
    }

    /**
     * The view model must hold the bound and index before attachHost, so the component starts from
     * the right flight.
     */
    override fun onBoundView(savedInstanceState: Bundle?) {
        // initialize bound id
        arguments?.getString("boundIdForFeedbackAfterFlight")?.let {
            viewModel.selectBound(it)
        }
        // Initialize index
        arguments?.getInt("flightCounterForFeedbackAfterFlight")?.let {
            viewModel.currentIndex = it
        }
        uiComponent.attachHost(this)
    }

    override fun onResume() {
        uiComponent.onCloseRequested()
        super.onResume()
    }

    override fun navigateBack() {
        // The form's own destination id is passed with the directions, tying this navigation to
        // being on the form.
        navigateIfAtDestination(
                R.id.feedbackAfterFlightFormFragment,
                navDirections = FeedbackAfterFlightActions.actionSuccess(
                        feedbackEntryParameter = FeedbackEntryParameter.AFTER_FLIGHT
                ),
        )
    }

    /**
     * The same form is opened again through another action, carrying the next bound id and
     * counter, e.g. counter 2 for the third flight.
     */
    override fun openNextFlightFeedback(boundIdForFeedbackAfterFlight: String, flightCounter: Int) {
        navigateIfAtDestination(
                R.id.feedbackAfterFlightFormFragment,
                navDirections = FeedbackAfterFlightActions.actionAnotherFeedback(
                        boundIdForFeedbackAfterFlight = boundIdForFeedbackAfterFlight,
                        flightCounterForFeedbackAfterFlight = flightCounter),
        )
    }

    /**
     * Unlike the other exits, this goes through the navigator with a route rather than through
     * navigateIfAtDestination.
     */
    override fun navigateHome() {
        navigator.navigateTo(
                route = NavDestination.PrivacyPolicy
        )
    }

    companion object
}
