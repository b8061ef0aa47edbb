/*
 * Shows the DorviVo Compose screen. Navigation arguments seed an assisted-injection view model,
 * the composable renders its state and sends user events back, and effects become navigation
 * calls. View creation sends Load and records a screen view, and stopping sends DismissError.
 */
package com.ixlelia.lhgroupapp.dorvivo.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.View
import app.common.ResourceProvider
import composeutil.observe
import dagger.hilt.android.lifecycle.withCreationCallback
import dorvivo.Bound
import app.dorvivo.DorviVoFragmentArgs
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.res.ResourceIds
import app.toolbar2.ToolbarConfiguration
import compose.observeAsUiState
import taltevel.DorviVoViewModel
import taltevel.Effect
import taltevel.Event
import dorvivo.compose.DorviVoComposable as DorviVo
import tracking.TrackingManager
import javax.inject.Inject

class DorviVoFragment : Bound() {

    @Inject
    lateinit var stringProvider: ResourceProvider

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * Resolved lazily from the fragment's argument bundle on first access.
     */
    private val baseViewModel by navArgs<DorviVoFragmentArgs>()

    // The view model is created through its assisted factory from the navigation arguments.
    private val viewModel by viewModels<DorviVoViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<DorviVoViewModel.Factory> { factory ->
                factory.create(baseViewModel)
            }
        }
    )

    @Composable
    override fun CreateComposeView() {
        // Each new state value recomposes DorviVo, and every UI event goes straight to sendEvent.
        val state by observeAsUiState(viewModel.state)
        DorviVo(state) { event -> viewModel.sendEvent(event) }

        viewModel.effects.observe { effect ->
            when (effect) {
                is Effect.NavigateToUrl -> openUrl(effect.url, effect.popBackstack)
                is Effect.Dismiss -> navigateBack()
            }
        }
    }

    private fun navigateBack() {
        navigator.canNavigateBack()
    }

    /**
     * The external destination is requested first, and navigateBack follows only when popBackstack
     * is true.
     */
    private fun openUrl(url: String, popBackstack: Boolean) {
        navigator.navigateTo(NavDestination.NavigateExternally(url = url))

        if (popBackstack) {
            navigateBack()
        }
    }

    /**
     * Runs on every stop, such as when an external URL takes over the screen.
     */
    override fun onStop() {
        super.onStop()
        viewModel.sendEvent(Event.DismissError)
    }

    /**
     * Runs for each new view, so a view rebuilt from the back stack loads and tracks again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sendEvent(Event.Load)
        trackingManager.trackScreenView()
    }

    /**
     * The title is resolved through the injected ResourceProvider.
     */
    override fun toolbarConfiguration(): ToolbarConfiguration {
        return ToolbarConfiguration(
            title = stringProvider.getStringFormatted(ResourceIds.dorvivo_title)
        )
    }

}
