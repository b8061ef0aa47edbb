/*
 * Hosts an SDK map fragment that the layout declares, searches it for the navigation argument's
 * flight number, and draws a Compose overlay and toolbar on top. Each search result is turned into
 * a CysaTixEvent and pushed to the view model. The view model's state drives the overlay, and its
 * effects either start another search or close the screen. Init is pushed before the first search
 * starts. No search runs when the layout holds no SDK fragment.
 */
package com.ixlelia.lhgroupapp.cysatix

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.init.Flight
import app.init.FlightArgs
import app.init.R
import app.res.ResourceIds
import toolbar.ToolbarAction
import toolbar.ToolbarActionsController
import app.toolbar2.ToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.compose.observeAsUiState
import app.ui.effects.EffectsHandler
import app.viewbinding.viewBinding
import com.dalrevio.sdk.FR24SettingsMapType
import com.dalrevio.sdk.FR24SupportFragment
import com.ixlelia.lhgroupapp.cysatix.databinding.FragmentCysaTixSupportBinding
import cysatix.search.FlightInfoBoxStyles
import cysatix.search.FlightSearchState
import com.ixlelia.lhgroupapp.cysatix.sdk.SearchEvent
import com.ixlelia.lhgroupapp.cysatix.sdk.searchFlight
import com.ixlelia.lhgroupapp.ui.viewModel.assistedViewModelsProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CysaTixFragment : Flight() {

    private val binding by viewBinding(FragmentCysaTixSupportBinding::bind)

    private val args by navArgs<FlightArgs>()

    override val layoutId: Int
        get() = R.layout.fragment_flight_radar_support

    /**
     * Set in onViewCreated. It stays null if no fragment has the sdk_fragment id, and then
     * searchForFlight does nothing.
     */
    private var sdkFragment: FR24SupportFragment? = null

    @Inject
    lateinit var toolbarConfigurator: ToolbarBinder

    @Inject
    lateinit var toolbarActionsController: ToolbarActionsController

    @Inject
    lateinit var styleProvider: FlightInfoBoxStyles

    @Inject
    lateinit var cysaTixViewModelFactory: CysaTixViewModel.Factory

    /**
     * The view model is built through the assisted factory with the origin source from the
     * navigation args, which are read when the view model is first created.
     */
    private val cysaTixViewModel by viewModels<CysaTixViewModel>(
        factoryProducer = assistedViewModelsProvider {
            cysaTixViewModelFactory to args.origin.source
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cysaTixViewModel.push(CysaTixEvent.Init)
        // The nullable cast gives null when the fragment is missing, but a fragment of another
        // type would throw ClassCastException.
        sdkFragment =
            childFragmentManager.findFragmentById(R.id.sdk_fragment) as FR24SupportFragment?

        sdkFragment?.let {
            configureSdk(it)
            // The first search always passes false. Later searches come from TriggerSearch
            // effects, which carry their own flag.
            searchForFlight(wasSdkInitialized = false)
        }

        binding.composeContent.setContent {
            createComposableOverlay()
        }

        configureToolbar()
    }

    /**
     * Maps each search state one to one onto a view-model event, so the overlay learns of loading,
     * success, error and SDK initialization only through the view model.
     */
    private fun collectResults(event: SearchEvent) {
        when (event) {
            is FlightSearchState.SearchError -> cysaTixViewModel.push(
                CysaTixEvent.CysaTixError(event.message)
            )

            is FlightSearchState.FlightSearchSuccess -> cysaTixViewModel.push(
                CysaTixEvent.FlightSearchSuccess
            )

            is FlightSearchState.SearchLoading -> cysaTixViewModel.push(CysaTixEvent.CysaTixLoading)
            is FlightSearchState.SdkInitialized -> cysaTixViewModel.push(CysaTixEvent.OnCysaTixSDKInitialized)
        }
    }

    /**
     * Runs before the first search so that the map type, route mode and airline info-box style are
     * already set when results arrive.
     */
    private fun configureSdk(fragment: FR24SupportFragment) {
        fragment.apply {
            setApiKey("YOUR_FR24_API_KEY")
            setMapType(FR24SettingsMapType.NORMAL)
            setRouteMode()
            setFlightInfoBoxStyle(styleProvider.styleForAirline())
        }
    }

    @Composable
    private fun createComposableOverlay() {
        // distinctUntilChanged stops the overlay from recomposing when the LiveData re-emits a
        // state equal to the previous one.
        val appState by cysaTixViewModel.state.distinctUntilChanged().observeAsUiState()
        // The overlay gets push as its callback, so user actions travel back through the same view
        // model that feeds it state.
        CysaTixOverlay(appState, cysaTixViewModel::push)

        EffectsHandler(cysaTixViewModel.effects) { effect ->
            when (effect) {
                is CysaTixEffect.TriggerSearch -> searchForFlight(effect.wasSdkInitialized)
                is CysaTixEffect.Close -> closeScreen()
            }
        }
    }

    private fun closeScreen() {
        // Closing goes through the toolbar actions controller rather than popping the fragment
        // here.
        toolbarActionsController.onAction(ToolbarAction.Close)
    }

    private fun configureToolbar() {
        toolbarConfigurator.bindDefaultToolbar(
            binding.componentToolbar,
            ToolbarConfiguration(
                hasBackButton = true,
                hasFeedbackButton = true,
                title = getString(ResourceIds.flight_radar_title),
                withParallaxView = true,
            )
        )
    }

    /**
     * Each call launches a new coroutine in the view lifecycle scope, and that coroutine is
     * cancelled when the view is destroyed. A collection started by an earlier call keeps running
     * alongside it. collectLatest cancels handling of an older event when a newer one arrives.
     */
    private fun searchForFlight(wasSdkInitialized: Boolean) {
        sdkFragment?.let { fragment ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                fragment.searchFlight(args.flightNumber, wasSdkInitialized)
                    .collectLatest(::collectResults)
            }
        }
    }
}
