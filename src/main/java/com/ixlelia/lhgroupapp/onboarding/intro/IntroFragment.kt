/*
 * Shows the onboarding intro screen, or skips straight to consent when the view model says the
 * intro should not be shown. In-app messages for the intro are suspended during setup and resumed
 * on pause. A flag makes a resume that follows a pause suspend them again. Both the skip path and
 * the proceed button go through navigateToConsent, and the back key finishes the activity.
 */
package com.ixlelia.lhgroupapp.onboarding.intro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import databinding.FragmentIntroBinding
import di.onboardingComponent
import directions.ConsentNavDirections
import extensions.handleBackPress
import extensions.navigate
import inappmessages.InAppMessagesScreen
import inappmessages.SuspendConfigurator
import javax.inject.Inject
import onboarding.LayoutIds
import onboarding.NavIds
import onboarding.OnboardingViewModel
import toolbar.ToolbarConfigurator

class IntroFragment : BaseBindingFragment<FragmentIntroBinding>() {

    @Inject
    lateinit var toolbarConfigurator: ToolbarConfigurator

    @Inject
    lateinit var firebaseInAppMessagesSuspendConfigurator: SuspendConfigurator

    override val viewModel: OnboardingViewModel by viewModels { viewModelFactory }

    override val layoutResId = LayoutIds.fragmentIntro

    /**
     * Set only by onPause, so a resume before any pause does not suspend messages a second time.
     */
    private var messagesResumedOnPause = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onboardingComponent(this).inject(this)
    }

    override fun setUpContent(savedInstanceState: Bundle?) {
        firebaseInAppMessagesSuspendConfigurator.suspendMessages(InAppMessagesScreen.Intro)
        if (!viewModel.shouldShowIntro()) {
            // Intro is not to be shown => go straight on to the consent
            navigateToConsent()
            return
        }
        bindTitle()

        binding.apply {
            proceedButton.setOnClickListener { navigateToConsent() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // Tied to the view lifecycle, so the callback goes away with the view; back closes the
            // activity instead of stepping back through navigation.
            handleBackPress(viewLifecycleOwner, ::onBackPressed)
        }
    }

    override fun onPause() {
        firebaseInAppMessagesSuspendConfigurator.resumeMessages(InAppMessagesScreen.Intro)
        messagesResumedOnPause = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (messagesResumedOnPause) {
            messagesResumedOnPause = false
            firebaseInAppMessagesSuspendConfigurator.suspendMessages(InAppMessagesScreen.Intro)
        }
        analytics.trackIntroScreen()
    }

    private fun navigateToConsent() {
        // Called before navigating on both the skip path and the button path, so the view model is
        // told the intro was passed even when it was never shown.
        viewModel.onIntroProceeded()
        navigate(NavIds.introFragment, ConsentNavDirections.actionOnboardingProceedToConsent())
    }

    private fun bindTitle() {
        binding.title.setText(viewModel.title())
    }

    private fun onBackPressed() {
        requireActivity().finish()
    }
}
