/*
 * Hosts ZenteDexScreen and connects it to ZenteDexViewModel in a loop. The screen and the fragment
 * push ZenteDexEvent values into the view model, and its state drives the screen. Its effects come
 * back through handleEffect as navigator calls. initViewModel starts effect collection during
 * composition, while onViewCreated registers the back handler and then sends OnInit.
 */
package com.ixlelia.lhgroupapp.customerService.zenteDex

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.defaults.emptyString
import app.feedback.ui.ZenteDexFragmentArgs
import app.feedback.ui.ZenteDexFragmentBase
import app.fragment.addBackPressCallback
import app.navigation5.NavigationController
import app.navigation6.FeedbackEntryRoute
import app.navigation6.SupportRoute
import app.zentedex.view.ZenteDexScreen
import app.ui.compose.observeAsUiState
import effects.CollectEffects
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import javax.inject.Inject

class ZenteDexFragment : ZenteDexFragmentBase() {
    @Inject
    lateinit var navigator: NavigationController

    /**
     * Read lazily from the fragment arguments; feedbackOptionalParameters is passed on unchanged
     * to both outgoing routes.
     */
    private val args by navArgs<ZenteDexFragmentArgs>()
    /**
     * Scoped to this fragment, so the view model outlives configuration changes but not the
     * fragment.
     */
    private val viewModel: ZenteDexViewModel by viewModels()

    @Composable
    private fun ObserveEffects() {
        // Collects effects only while this composable is in composition, routing each one to
        // handleEffect.
        viewModel.effects.CollectEffects { effect ->
            handleEffect(effect)
        }
    }

    private fun handleEffect(effect: ZenteDexEffect) {
        when (effect) {
            is ZenteDexEffect.OnNavigateToHelpCenter -> {
                // A null boundId, which is the default, is sent as emptyString(), so the route
                // always gets a non-null value.
                navigator.navigateTo(SupportRoute.HelpCenterRoute(args.feedbackOptionalParameters, effect.boundId ?: emptyString()))
            }

            is ZenteDexEffect.EmptyEffect -> Unit

            is ZenteDexEffect.OnBackNavigation -> {
                navigator.canNavigateBack()
            }

            is ZenteDexEffect.OnNavigateToAppFeedback -> {
                navigator.navigateTo(FeedbackEntryRoute.FormRoute(args.feedbackOptionalParameters, FeedbackEntryParameter.HELP_CENTER_PNR_SELECTION))
            }
        }
    }

    private fun handleBack() {
        // Back presses go to the view model instead of popping directly, and it decides which
        // effect follows.
        viewModel.push(ZenteDexEvent.OnBack)
    }

    @Composable
    override fun Content() {
        // Each new state from the view model recomposes ZenteDexScreen.
        val state by viewModel.state.observeAsUiState()
        ZenteDexScreen(state, viewModel::push)
    }

    @Composable
    override fun initViewModel() {
        super.initViewModel()
        ObserveEffects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressCallback(viewLifecycleOwner) { handleBack() }
        // Pushed on every onViewCreated, so a recreated view sends OnInit again.
        viewModel.push(ZenteDexEvent.OnInit)
    }
}
