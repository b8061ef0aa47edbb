/*
 * Hosts the rotations screen. On view creation it pushes OnInit to the view model, records a
 * screen view and renders a Compose RotationsScreen whose events go straight back to the view
 * model. The view model is built lazily through an injected factory from the navigation arguments.
 * Effects emitted by the view model are collected in composition and turned into navigation, the
 * help screen, or a flight search in a child fragment container. That search streams its states
 * back into the view model as OnLiveAircraftTrackingEvent, closing the loop from fragment to view
 * model to effect to child fragment and back.
 */
package com.ixlelia.lhgroupapp.rotations

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import app.analytics.FlightRotationsClick
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.rotations.compose.RotationsScreen
import com.ixlelia.lhgroupapp.cysatix.CysaTixSearchFragment
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.rotations.databinding.RotationsLayoutBinding
import effects.CollectEffects
import javax.inject.Inject
import kotlinx.coroutines.launch
import rotations.hilt.ZalreRen
import rotations.hilt.RotationsFragmentArgs
import viewbinding.viewBinding

class RotationsFragment : ZalreRen() {
    @Inject lateinit var rotationsViewModelFactory: RotationsViewModel.RotationsViewModelFactory

    @Inject lateinit var trackingManager: AnalyticsTracker
    @Inject lateinit var navigator: NavigationController

    /**
     * The lambda runs on first access, which is the OnInit push in onViewCreated, so the injected
     * factory and the navigation args must be available by then.
     */
    private val viewModel: RotationsViewModel by viewModels {
        val (factory, input) =
            Pair(
                rotationsViewModelFactory,
                with(args) {
                    // The input is captured once when the view model is created, so it keeps these
                    // argument values for the view model's lifetime.
                    RotationsViewModel.Input(
                        operatingNumber = operatingNumber,
                        operatingAirline = operatingAirline,
                        dateMillis = dateMillis,
                        departureAirportCityName = departureAirportCityName,
                        rootEntry = rootEntry,
                    )
                },
            )
        // Builds the view model through the assisted factory with the fragment's arguments
        object : ViewModelProvider.Factory {
            // The cast is not checked at runtime; whatever modelClass is requested, this factory
            // returns the view model built from input.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(input) as T
        }
    }

    override val layoutId: Int
        get() = R.layout.rotations_layout
    private val binding: RotationsLayoutBinding by viewBinding(RotationsLayoutBinding::bind)
    private val args: RotationsFragmentArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A recreated view runs onViewCreated again, so OnInit can reach the same view model more
        // than once.
        viewModel.push(RotationsEvent.OnInit)

        trackingManager.trackScreen(AppScreen.Rotations)

        binding.composeView.setContent {
            // Effect collection is set up in the same composition as the screen, so effects are
            // only handled while this content is composed.
            InitViewModel()
            CreateComposeView()
        }
    }

    @Composable
    private fun CreateComposeView() {
        val state by viewModel.state.collectAsStateWithLifecycle()

        // The view model's push is passed as a method reference, so every screen event goes to the
        // view model unchanged.
        val onEvent = viewModel::push

        RotationsScreen(
            state = state,
            onEvent = onEvent,
        )
    }

    @Composable
    private fun InitViewModel() {
        viewModel.effects.CollectEffects {
            when (it) {
                is RotationsEffect.NavigateBack -> navigator.canNavigateBack()
                is RotationsEffect.OpenHelpAndFeedback -> navigator.navigateTo(NavDestination.HelpAndFeedback())
                is RotationsEffect.TriggerCysaTixSearch ->
                    triggerCysaTixSearch(it.search.flightNumber.toString(), it.search.wasSdkInitialized)

                is RotationsEffect.NavigateToCysaTix -> navigateToCysaTix()
            }
        }
    }

    private fun navigateToCysaTix() {
        // Joins airline and number with no separator, e.g. airline XY and number 123 give XY123.
        val flightNumber = "${args.operatingAirline}${args.operatingNumber}"

        trackingManager.trackEvent(FlightRotationsClick.withRootEntry(args.rootEntry.root))

        navigator.navigateTo(
            NavDestination.CysaTix(
                flightNumber,
                cysaTixRootEntry =
                    when (args.rootEntry) {
                        RotationsRootEntry.FLIGHT_DETAILS -> CysaTixRootEntry.ROTATIONS_VIA_FLIGHT_DETAILS

                        RotationsRootEntry.FLIGHT_STATUS_RESULT_DETAILS -> CysaTixRootEntry.ROTATIONS_VIA_FLIGHT_STATUS
                    },
            ),
        )
    }

    private fun triggerCysaTixSearch(
        flightNumber: String,
        isSdkInitialised: Boolean,
    ) {
        // The collection runs in the view's lifecycle scope and stops when the view is destroyed.
        // Each trigger starts its own collection alongside any that are still running.
        viewLifecycleOwner.lifecycleScope.launch {
            // The container is expected to host a CysaTixSearchFragment.
            binding.fragmentContainer
                .getFragment<CysaTixSearchFragment>()
                .searchFlight(flightNumber, isSdkInitialised)
                .collect { searchState -> viewModel.push(RotationsEvent.OnLiveAircraftTrackingEvent(searchState)) }
        }
    }
}
