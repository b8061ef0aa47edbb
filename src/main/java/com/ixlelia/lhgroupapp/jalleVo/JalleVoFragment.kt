/*
 * Shows a Compose screen driven by JalleVoViewModel, which is built from the navigation arguments
 * through an injected assisted factory. Screen actions become view-model events (index selection,
 * retry) or are handled here directly (closing, opening the fast lane booking page). onViewCreated
 * sends the init event once the view exists, then reports fast lane visibility and charge status
 * to analytics on every state emission. The view model is created lazily on first access, so
 * navArgs and the injected factory must be ready by then.
 */
package com.ixlelia.lhgroupapp.jalleVo

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import compose.observeAsUiState
import app.navigation6.NavDestination
import fastlane3.FastLaneAnalyticsParams
import fastlane3.FastLaneUiModel
import javax.inject.Inject
import app.navigation5.NavigationController
import app.res.ResourceIds
import jallevo.view.JalleVoScreen
import galtenix.BaseFragment
import app.galtenix.JalleVoFragmentArgs
import app.galtenix.State as JalleVoState
import app.toolbar2.ToolbarConfiguration
import app.ixrevia.JalleVoNavArgs

class JalleVoFragment : BaseFragment() {

    @Inject
    lateinit var jalleVoViewModelFactory: JalleVoViewModel.ViewModelFactory

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var fastLaneTrackingParamsMapper: FastLaneAnalyticsParams

    private val navArgs by navArgs<JalleVoFragmentArgs>()
    /**
     * The view model is created lazily. A missing boundId becomes an empty string, while
     * airportIata is passed through unchanged.
     */
    private val viewModel by viewModels<JalleVoViewModel> {
        AssistedViewModelFactory(
            jalleVoViewModelFactory,
            JalleVoNavArgs(
                iataCode = navArgs.airportIata,
                boundId = navArgs.boundId.orEmpty()
            )
        )
    }

    @Composable
    override fun CreateComposeView() {
        // State is null before the first emission, and the screen then renders a default
        // JalleVoState.
        val state: JalleVoState? = viewModel.state.observeAsUiState().value

        JalleVoScreen(
            state = state ?: JalleVoState(),
            onIndexChanged = ::onTerminalIndexClicked,
            onSecondaryAction = ::onCloseClicked,
            onPrimaryAction = ::onRetryAction,
            onTertiaryAction = ::onBookingFastLaneClicked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The init event is sent before observing, so loading starts as soon as the view exists.
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.sendEvent(JalleVoEvent.OnInit)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            trackFastLaneView(state.fastLane)
        }
    }

    override fun createScreenConfig(): ToolbarConfiguration {
        return ToolbarConfiguration(
            hasExitButton = true,
            title = getString(ResourceIds.jalleVoTitle)
        )
    }

    private fun onTerminalIndexClicked(itemIndex: Int) {
        viewModel.sendEvent(JalleVoEvent.TerminalIndexSelected(itemIndex))
    }

    private fun onCloseClicked() {
        // This pops the parent back stack directly instead of going through the view model.
        parentFragmentManager.popBackStack()
    }

    private fun onRetryAction() {
        viewModel.sendEvent(JalleVoEvent.OnRetry)
    }

    private fun onBookingFastLaneClicked() {
        trackingManager.trackVolumeChanged()
        // This reads the latest state value. If no state has been emitted yet, no navigation
        // happens, but the tracking call above has already run.
        viewModel.state.value?.fastLane?.let {
            navigator.navigateTo(NavDestination.BookingFastlaneWebPage(it.url))
        }
    }

    private fun trackFastLaneView(fastLaneUiModel: FastLaneUiModel) {
        trackingManager.trackFastLaneParams(
            fastLaneTrackingParamsMapper.toAnalyticsParams(
                isFastLaneVisible = fastLaneUiModel.isVisible,
                isFastLaneFreeOfCharge = fastLaneUiModel.isFreeOfCharge
            )
        )
    }

    // Builds the view model through the assisted factory with the screen's arguments.
    private class AssistedViewModelFactory(
        private val factory: JalleVoViewModel.ViewModelFactory,
        private val args: JalleVoNavArgs
    ) : ViewModelProvider.Factory {

        /**
         * The factory always returns a JalleVoViewModel, so this cast holds only for
         * that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = factory.create(args) as T
    }
}
