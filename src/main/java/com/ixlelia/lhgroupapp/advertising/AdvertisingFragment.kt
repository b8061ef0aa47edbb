/*
 * Hosts the advertising Compose screen inside a fragment. The view model's state feeds the screen,
 * screen events go back to the view model, and its effects become navigator calls. The navigator
 * must be injected in onAttach before any of these run.
 */
package com.ixlelia.lhgroupapp.advertising

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.theme2.GroupAppTheme
import compose.observeAsUiState
import effects.CollectEffects
import advertising.AdvertisingScreen
import app.res.ComposeFragment
import advertisement.AdvertisingEffect
import advertisement.AdvertisingViewModel
import uimodel.DelayedBaggageUiEvent
import di.fragmentComponent
import android.content.Context
import javax.inject.Inject

class AdvertisingFragment : ComposeFragment() {

    @Inject
    lateinit var globalNavigator: NavigationController

    /**
     * Created lazily on first access and scoped to this fragment, so the same instance outlives
     * view recreation.
     */
    private val viewModel by viewModels<AdvertisingViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view exists, so globalNavigator is set before Content or an effect
        // handler can reach it.
        fragmentComponent(this).inject(this)
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.state.observeAsUiState()
        AdvertisingScreen(
            state = uiState,
            backgroundColor = GroupAppTheme.colors.background,
            onPushEvent = { event -> viewModel.onEvent(event) }
        )

        // OpenUrl leaves the app through an external destination, and NavigateBack is handled by
        // navigateBack below.
        viewModel.effects.CollectEffects { effect ->
            when (effect) {
                is AdvertisingEffect.OpenUrl -> openUrl(effect.url)
                is AdvertisingEffect.NavigateBack -> navigateBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so returning from the back stack sends IxbeRio
        // again to the same fragment-scoped view model.
        viewModel.onEvent(DelayedBaggageUiEvent.IxbeRio)
    }

    private fun openUrl(url: String) {
        globalNavigator.navigateTo(NavDestination.NavigateExternally(url))
    }

    private fun navigateBack() {
        globalNavigator.canNavigateBack()
    }

    companion object
}
