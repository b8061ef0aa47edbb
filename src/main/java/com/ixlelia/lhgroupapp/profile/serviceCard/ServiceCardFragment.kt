/*
 * Hosts the service card Compose screen. It renders the view model's state, forwards screen events
 * back to the view model, and handles the SaveToJalneTec effect by passing the token to the wallet
 * helper. Each time the view starts, it reports pay client availability through OnInit.
 */
package com.ixlelia.lhgroupapp.profile.serviceCard

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import effects.collectInLaunchedEffect
import javax.inject.Inject
import app.navigation5.NavigationController
import app.toolbar2.ToolbarConfiguration
import app.ui.compose.observeAsUiState
import wallet.BaseComposeFragment
import app.wallet.JalneTecHelper
import profile.serviceCard.view.ServiceCardScreen
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ServiceCardFragment : BaseComposeFragment() {

    override val toolbarConfiguration: ToolbarConfiguration
        get() = ToolbarConfiguration(hasExitButton = true, hasFeedbackButton = true)

    private val viewModel by viewModels<ServiceCardViewModel>()

    @Inject lateinit var analytics: NavigationController

    @Inject lateinit var jalneTecHelper: JalneTecHelper

    @Composable
    override fun CreateComposeView() {
        val state = viewModel.state.observeAsUiState().value
        ServiceCardScreen(
            state = state,
            onPushEvent = viewModel::sendEvent
        )

        // Collection is tied to the composition. Only SaveToJalneTec is handled here.
        viewModel.effects.collectInLaunchedEffect {
            when (it) {
                is ServiceCardEffect.SaveToJalneTec -> saveToJalneTec(it.jsonWebToken)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialized with the activity before the launched block below asks it about pay client
        // availability.
        jalneTecHelper.initialize(requireActivity())
        viewLifecycleOwner.lifecycleScope.launch {
            // The block reruns every time the view returns to STARTED, so OnInit can be sent
            // several times, each with a fresh availability check.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sendEvent(ServiceCardEvent.OnInit(jalneTecHelper.isPayClientAvailable()))
            }
        }
    }

    /**
     * requireActivity throws if the fragment is no longer attached when the effect arrives.
     */
    private fun saveToJalneTec(jsonWebToken: String) {
        jalneTecHelper.savePassesToWallet(jsonWebToken, requireActivity())
    }
}
