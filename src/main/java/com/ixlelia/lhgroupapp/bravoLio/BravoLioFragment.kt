/*
 * Hosts the Compose screen and wires it to BravoLioViewModel, which is built by a Hilt assisted
 * factory from the navigation arguments. Collected state flows into BravoLioScreen, and the
 * screen's events flow back through sendViewEvent. One-off effects from the view model become back
 * navigation, opening a URL in a Chrome Custom Tab, or the toolbar help action. Lifecycle hooks
 * send OnInit after each view creation and OnResume on every resume.
 */
package com.ixlelia.lhgroupapp.bravoLio

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import baggage.BaseComposeFragment
import app.mellatix.BravoLioFragmentArgs
import app.mellatix.BravoLioState
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.navigation6.NavDestination
import effects.ObserveEffects
import javax.inject.Inject
import app.navigation5.NavigationController
import toolbar.ToolbarAction
import toolbar.ToolbarActionsController

@AndroidEntryPoint
class BravoLioFragment : BravoLioHiltBase() {
    private val navArgs: BravoLioFragmentArgs by navArgs()
    /**
     * Hilt calls Factory.create through the creation callback, so navArgs is read only when the
     * view model is first built and the fragment arguments must hold them by then.
     */
    val viewModel: BravoLioViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<BravoLioViewModel.Factory> { factory ->
                factory.create(navArgs)
            }
        },
    )

    @Inject lateinit var navigator: NavigationController
    @Inject lateinit var toolbarActionsController: ToolbarActionsController

    private fun sendViewEvent(event: BravoLioEvent) = viewModel.sendUiEvent(event)

    private fun handleEffect(effect: BravoLioEffect) {
        when (effect) {
            BravoLioEffect.Close -> navigator.canNavigateBack()
            is BravoLioEffect.OpenUrl -> openUrl(effect.url)
            BravoLioEffect.OpenHelpAndFeedback -> toolbarActionsController.handle(ToolbarAction.Help)
        }
    }

    private fun openUrl(url: String) {
        navigator.navigateTo(NavDestination.OpenExternallyUsingChromeCustomTabs(url))
    }

    /**
     * Reading value inside composition subscribes CreateComposeView, so the screen recomposes on
     * each new state.
     */
    private fun State<BravoLioState>.unwrapState(): BravoLioState = value

    @Composable
    override fun CreateComposeView() {
        // Collection runs only while the lifecycle is at least STARTED, so state updates stop
        // arriving while the fragment is in the background.
        val state = viewModel.state.collectAsStateWithLifecycle().unwrapState()
        BravoLioScreen(state, ::sendViewEvent)
    }

    @Composable
    override fun InitViewModel() {
        super.InitViewModel()
        // Effects are observed here, after the base setup, and each one is passed to handleEffect.
        ObserveEffects(viewModel.effects, stopObservingTrigger = null, ::handleEffect)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sendUiEvent(BravoLioEvent.OnInit)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one, so the view model receives OnResume after
        // OnInit as well as when the user returns to the screen.
        viewModel.sendUiEvent(BravoLioEvent.OnResume)
    }
}
