/*
 * Hosts the airport chooser screen in a fragment, where the navigation arguments give the chooser
 * type and leg index and are passed to an assisted view-model factory. The Compose screen renders
 * the view model's state and sends UI events back to it. Effects from the view model are collected
 * to open the toolbar menu, to call the navigator, or to publish a chosen airport. A selection
 * goes back to the caller as a fragment result under a fixed request key, with the chooser type,
 * the leg index, a SelectedAirport and the airport's display name.
 */
package com.ixlelia.lhgroupapp.airport

import toolbar.ToolbarAction
import toolbar.ToolbarActionsController
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import airportchooser.ChooserArgs
import galtenix.BaseFragment
import airport.chooser.AirportChooserScreen
import app.navigation5.NavigationController
import effects.CollectEffects
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import airport2.LocationType
import javax.inject.Inject

class AirportChooserFragment : BaseFragment() {
    @Inject
    lateinit var navigator: NavigationController
    @Inject
    lateinit var toolbarActionsController: ToolbarActionsController

    companion object

    private val chooserArgs: ChooserArgs by navArgs()

    /**
     * Both getters read the navigation arguments on each access instead of storing a copy.
     */
    private val chooserType: AirportChooserType get() = chooserArgs.chooserType

    private val legIndex: Int get() = chooserArgs.legIndex

    @Inject lateinit var airportChooserViewModelFactory: AirportChooserViewModel.Factory

    // The view model is built by the assisted factory from the navigation arguments
    private val chooserViewModel: AirportChooserViewModel by viewModels {
        // The factory and arguments are captured as locals for the provider below; its create
        // ignores modelClass and returns whatever the assisted factory builds from the arguments.
        val factory = airportChooserViewModelFactory
        val args = chooserArgs
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: java.lang.Class<T>): T =
                factory.create(args) as T
        }
    }

    @Composable
    override fun CreateComposeView() {
        val uiState by chooserViewModel.state.collectAsStateWithLifecycle()

        AirportChooserScreen(uiState, { chooserViewModel.sendUiEvent(it) })
    }

        @Composable
        override fun InitViewModel() {
            super.InitViewModel()

            chooserViewModel.effects.CollectEffects {
                when (it) {
                    Airport.OpenMenu -> toolbarActionsController.handle(ToolbarAction.Menu)
                    Airport.NavigateBack -> navigator.canNavigateBack()
                    is Airport.SelectAirport -> it.item.run {
                        publishSelection(iataCode, countryCode, displayValue, airportType)
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent from onViewCreated, so Init goes to the view model again each time the fragment's
        // view is created.
        chooserViewModel.sendUiEvent(BravoLioUiEvent.Init)
    }

    private fun publishSelection(iata: String, countryCode: String, airportName: String, type: LocationType) {
        // The bundle keys are plain strings, so the listener for this request key has to read the
        // same names; the chooser type and leg index are passed back unchanged from the arguments.
        setFragmentResult(
            requestKey = "airportSelectionRequest",
            result = bundleOf(
                "chooserType" to chooserType,
                "selectedAirport" to SelectedAirport(iata, countryCode, type),
                "displayedName" to airportName,
                "legIndex" to legIndex
            )
        )
        // Runs only after the result has been set, and is the same navigator call that handles the
        // back effect.
        navigator.canNavigateBack()
    }
}
