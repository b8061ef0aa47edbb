/*
 * Hosts the help center screen in a fragment by wiring two view models into Compose. Content reads
 * the feedback state, turns it into feedback slots and passes them, with the help center state, to
 * helpCenterScreen. User input flows back through each view model's push. Effects from the help
 * center view model are collected during composition and handled in handleEffect, which sends
 * navigation to the navigator and feedback work to the feedback view model. Lifecycle hooks push
 * the init and back events.
 */
package com.ixlelia.lhgroupapp.customerService

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.common.ResourceProvider
import app.config.FeatureConfig
import app.fragment.addBackPressCallback
import app.res.ResourceIds
import app.ui.compose.observeAsUiState
import analytics.NavigationDestination
import analytics.NavigationHandler
import chatbot.state.HelpCenterFragmentArgs
import chatbot.state.HelpCenterFragmentBase
import customerservice.feedback.FeedbackAction
import customerservice.feedback.FeedbackViewModel
import customerservice.feedback.feedbackComponentSlots
import customerservice.view.helpCenterScreen
import dagger.hilt.android.lifecycle.withCreationCallback
import effects.EffectCollector
import feedback.ui.FeedbackComponent as FeedbackComponentSlots
import javax.inject.Inject

class HelpCenterFragment : HelpCenterFragmentBase() {

    @Inject
    lateinit var featureFlags: FeatureConfig

    @Inject
    lateinit var navigator: NavigationHandler

    @Inject
    lateinit var appConfig: AnalyticsTracker

    @Inject
    lateinit var chatbotLauncher: ResourceProvider

    /**
     * FeedbackViewModel scoped to this fragment,
     * provides the state of the feedback part of the help center
     * */
    private val feedbackViewModel: FeedbackViewModel by viewModels()

    /**
     * Navigation arguments, carry the FeedbackOptionalParameters
     * to be sent along with the user's feedback
     * */
    private val feedbackParams by navArgs<HelpCenterFragmentArgs>()

    /**
     * HelpCenterViewModel is created through its assisted factory
     * with the boundId from the navigation arguments.
     * */
    private val helpCenterViewModel: HelpCenterViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<HelpCenterViewModel.Factory> {
                // The factory lambda runs only when no instance exists in this fragment's
                // ViewModel store, so a recreated fragment keeps the instance built with the first
                // boundId.
                it.create(feedbackParams.boundId)
            }
        }
    )

    @Composable
    override fun Content() {
        val feedbackState by feedbackViewModel.state.observeAsUiState()
        // The slots bundle the feedback state with feedbackViewModel::push, so helpCenterScreen
        // can render and drive the feedback part without a reference to that view model.
        HelpCenterComponent(
            slots = feedbackComponentSlots(feedbackState, feedbackViewModel::push)
        )
    }

    @Composable
    private fun HelpCenterComponent(
        slots: FeedbackComponentSlots
    ) {
        // Each new state from the help center view model recomposes helpCenterScreen below.
        val helpCenterState by helpCenterViewModel.state.observeAsUiState()
        helpCenterScreen(
            helpCenterState,
            helpCenterViewModel::push,
            slots
        )
        // Effect collection starts from inside this composable, right after the screen is emitted,
        // rather than from a fragment lifecycle method.
        ObserveEffects()
    }

    /**
     * Home for the side effects in Customer service:
     * navigation goes to the navigator, the rest is pushed to the view models
     * */
    private fun handleEffect(effect: CustomerServiceEffect) {
        // Navigation effects go to the navigator, while NavigateToPath and ShowFeedback become
        // actions on the feedback view model.
        when (effect) {
            is CustomerServiceEffect.NavigateToDial -> {
                // Opening the dialer can throw ActivityNotFoundException when no app can handle
                // the request.
                try {
                    navigator.navigate(NavigationDestination.DialClient(effect.phoneNumber))
                } catch (ex: ActivityNotFoundException) {
                    // A blank number is handled locally with a toast. A non-blank number goes back
                    // to the view model as OnCallNotSupported so it can decide how to react.
                    if (effect.phoneNumber.isBlank()) {
                        Toast.makeText(
                            context, ResourceIds.id_no_dialer, Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        helpCenterViewModel.push(
                            CustomerServiceEvent.OnCallNotSupported(
                                effect.phoneNumber
                            )
                        )
                    }
                }
            }

            is CustomerServiceEffect.NavigateToWebLink -> navigator.navigate(
                NavigationDestination.OpenWebLink(effect.url, effect.title)
            )

            is CustomerServiceEffect.NavigateToChatAssistant -> navigator.navigate(
                NavigationDestination.OpenChatAssistant(
                    effect.url, getString(effect.toolbarTitle), effect.pnrData
                )
            )

            CustomerServiceEffect.NavigateToRegionChooser -> navigator.navigate(NavigationDestination.RegionChooser)

            is CustomerServiceEffect.NavigateToPath -> feedbackViewModel.push(FeedbackAction.RatingChanged(effect.path))

            is CustomerServiceEffect.ShowFeedback -> feedbackViewModel.push(FeedbackAction.Init)

            is CustomerServiceEffect.NavigateToAppFeedback -> navigator.navigate(
                NavigationDestination.OpenAppFeedback(feedbackParams.feedbackOptionalParameters)
            )

            is CustomerServiceEffect.NavigateToHelpCenterWeb -> navigator.navigate(NavigationDestination.OpenHelpCenterWeb)

            CustomerServiceEffect.ClosePage -> navigator.canGoBack()
        }
    }

    @Composable
    private fun ObserveEffects() {
        // Each effect emitted by helpCenterViewModel.effects is routed to handleEffect.
        EffectCollector(helpCenterViewModel.effects) { effect ->
            handleEffect(effect)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the fragment becomes visible again, so OnInitConfigs is pushed
        // on each return, not just once.
        helpCenterViewModel.push(CustomerServiceEvent.OnInitConfigs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is bound to viewLifecycleOwner, so it follows the view's lifetime. Back
        // presses become an OnBack event for the view model to handle.
        addBackPressCallback(viewLifecycleOwner) {
            helpCenterViewModel.push(CustomerServiceEvent.OnBack)
        }
    }
}
