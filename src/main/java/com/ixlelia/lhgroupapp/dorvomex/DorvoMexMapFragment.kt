/*
 * Hosts an embedded map fragment from the layout, relays the host's lifecycle calls to it, and
 * draws a Compose overlay on top. User and map events go to the view model as MapUiEvent values.
 * The view model sends back overlay state plus side effects, which either drive the map (show the
 * venue or gate directions) or push toolbar actions. The venue load starts when the child map
 * fragment first starts, with the lowercased airport code. Gate data is requested only after
 * onInitialized, and only when both gates are present. llLocusMapsFragment is assigned in
 * onViewCreated, so every relay and effect handler relies on that having run first.
 */
package com.ixlelia.lhgroupapp.dorvomex

import android.content.Intent
import android.view.View
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import app.binding.viewBinding
import app.common.ResourceProvider
import app.compose.CollectEffects
import app.fragment.addBackPressCallback
import app.gates.navigation.DorvoMexListenerBinder
import app.gates.navigation.MapEventCallbacks
import app.res.ResourceIds
import app.state.AirportArgs
import app.state.BaseFragment
import toolbar.ToolbarAction
import toolbar.ToolbarActionsController
import app.toolbar2.ToolbarBinder
import app.toolbar2.ToolbarConfiguration
import com.ixlelia.lhgroupapp.dorvoMex.R
import com.ixlelia.lhgroupapp.dorvoMex.databinding.FragmentDorvoMexMapBinding
import com.dorvomex.sdk.llpublic.LLLocusMapsFragment
import com.dorvomex.sdk.llpublic.LLNavAccessibilityType
import java.util.Locale
import javax.inject.Inject

class DorvoMexMapFragment : BaseFragment(), MapEventCallbacks {

    override val layoutId = R.layout.fragment_locus_labs_map

    private val viewModel: DorvoMexMapViewModel by viewModels()

    private val airportInfo: AirportArgs by navArgs()

    private val binding: FragmentDorvoMexMapBinding by viewBinding(
        FragmentDorvoMexMapBinding::bind
    )

    private lateinit var llLocusMapsFragment: LLLocusMapsFragment
    /**
     * Guards against loading the venue again when the child map restarts. It is a fragment field,
     * so it keeps its value across view recreation within the same fragment instance.
     */
    private var venueLoaded = false

    @Inject
    lateinit var toolbarConfigurator: ToolbarBinder

    @Inject
    lateinit var toolbarActionsController: ToolbarActionsController

    @Inject
    lateinit var stringProvider: ResourceProvider

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    @Composable
    private fun CreateComposableOverlay() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val effect = viewModel.effects

        // Retry re-sends the same LoadVenue event as the first load, with the code lowercased
        // using Locale.ROOT, so "FRA" becomes "fra".
        CollectEffects(effect) { effect: MapSideEffect ->
            when (effect) {
                is MapSideEffect.ShowVenue -> {
                    llLocusMapsFragment.showVenue(
                        effect.id, effect.assetVersion, effect.venueFiles
                    )
                }

                is MapSideEffect.ShowGateNavigation -> {
                    // Always requests the Direct accessibility type with no extra options, routing
                    // from the arrival gate point to the departure gate point.
                    llLocusMapsFragment.showDirections(
                        effect.arrivalGateNavigationPoint,
                        effect.departureGateNavigationPoint,
                        LLNavAccessibilityType.Direct,
                        emptyMap()
                    )
                }

                is MapSideEffect.Close -> {
                    toolbarActionsController.pushAction(ToolbarAction.Close)
                }

                is MapSideEffect.Retry -> {
                    viewModel.push(
                        MapUiEvent.LoadVenue(
                            airportInfo.airportIataCode.lowercase(Locale.ROOT)
                        )
                    )
                }
            }
        }

        val overlay = state
        DorvoMexOverlay(overlay, viewModel::push)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands this fragment, as MapEventCallbacks, to the binder. openIntent, onInitialized,
        // onWarning and onError are the callbacks it implements.
        DorvoMexListenerBinder(this)
        trackingManager.trackScreen(AppScreen.DorvoMexMap)
    }

    override fun onDestroy() {
        super.onDestroy()
        llLocusMapsFragment.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        llLocusMapsFragment.onPause()
    }

    override fun onResume() {
        super.onResume()
        llLocusMapsFragment.onResume()
        // Sent on every resume, not only the first, so the view model decides whether anything
        // needs handling.
        viewModel.push(
            MapUiEvent.Resume(
                airportInfo.airportIataCode.lowercase(Locale.ROOT)
            )
        )
    }

    override fun onStart() {
        super.onStart()
        llLocusMapsFragment.onStart()
    }

    override fun onStop() {
        super.onStop()
        llLocusMapsFragment.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the layout has no fragment of this type at that id.
        llLocusMapsFragment =
            childFragmentManager.findFragmentById(R.id.locus_map_fragment) as LLLocusMapsFragment

        // Tied to the view lifecycle, so the callback is dropped when the view is destroyed.
        addBackPressCallback(viewLifecycleOwner) { handleBack() }

        configureToolbar()
        registerFragmentCallbacks()

        // Content is set last because its effect handlers call llLocusMapsFragment, which must
        // already be assigned.
        binding.composeContent.setContent {
            CreateComposableOverlay()
        }
    }

    private fun configureToolbar() {
        toolbarConfigurator.bindDefaultToolbar(
            binding = binding.componentToolbar,
            configuration = ToolbarConfiguration(
                hasExitButton = true,
                hasFeedbackButton = true,
                title = stringProvider.getString(ResourceIds.mapTitle),
                hasBackButton = true,
                backButtonAction = { handleBack() },
                notLoggedInStateButtonAction = { resetMap() }
            ),
        )
    }

    private fun registerFragmentCallbacks() {
        // The false argument limits the callbacks to direct children of this fragment.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // Load the venue only once, when the embedded map fragment first starts
                if (f == llLocusMapsFragment && !venueLoaded) {
                    venueLoaded = true
                    viewModel.push(
                        MapUiEvent.LoadVenue(
                            airportInfo.airportIataCode.lowercase(Locale.ROOT)
                        )
                    )
                }
            }
        }, false)
    }

    override fun openIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun onInitialized() {
        val boundId = airportInfo.arrivalGate

        // Both gates must be non-blank. For example, arrival "A12" with a null or blank departure
        // skips gate data and only marks the map loaded.
        if (boundId.isNullOrBlank().not() && airportInfo.departureGate.isNullOrBlank().not()) {
            viewModel.push(
                MapUiEvent.LoadGateData(
                    airportInfo.airportIataCode.lowercase(Locale.ROOT),
                    airportInfo.arrivalGate.orEmpty(),
                    airportInfo.departureGate.orEmpty(),
                )
            )
        } else {
            viewModel.push(MapUiEvent.MarkLoaded)
        }
    }

    override fun onWarning(message: String) {
        // Map warnings are logged as errors, while onError reports them as unhandled.
        viewModel.push(MapUiEvent.LogError(Throwable(message)))
    }

    override fun onError(message: String) {
        viewModel.push(MapUiEvent.UnhandledError(Throwable(message)))
    }

    private fun handleBack() {
        // Back first unwinds the map's own navigation stack and closes the screen only once that
        // stack is empty.
        if (llLocusMapsFragment.hasBackStackItems()) {
            llLocusMapsFragment.popBackStack()
        } else {
            toolbarActionsController.pushAction(ToolbarAction.Close)
        }
    }

    private fun resetMap() {
        // The resume flag is set before the Reset action is pushed, so a following onResume can
        // act on it.
        viewModel.push(MapUiEvent.SetShouldHandleOnResume)
        toolbarActionsController.pushAction(ToolbarAction.Reset)
    }
}
