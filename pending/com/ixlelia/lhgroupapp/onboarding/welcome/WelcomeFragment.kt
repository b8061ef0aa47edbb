/*
 * Shows the onboarding welcome screen. On attach it injects itself from OnboardingComponents.
 * onInit then hands the fragment to the injected WelcomeUiComponent and initializes it, and each
 * onResume is passed on to that component. Continue and skip clicks go to the navigator, while
 * openFirstSteps moves within BOOKING_NAV_DIRECTIONS to the first-steps destination.
 */
package com.ixlelia.lhgroupapp.onboarding.welcome

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import javax.inject.Inject
import navigation.navigate
import onboardingbinding.WelcomeBinding
import onboardingdi.OnboardingComponents
import onboardingresources.LayoutIds
import onboardingresources.NavIds
import onboardingwelcome.WelcomeNavigation
import onboardingwelcome.WelcomeUiComponent
import onboardingwelcome.WelcomeView
import onboardingwelcome.WelcomeViewModel

class WelcomeFragment : BaseBindingFragment<WelcomeBinding>(), WelcomeView {

    override val layoutId = LayoutIds.WELCOME
    @Inject
    lateinit var welcomeUiComponent: WelcomeUiComponent


    override fun provideBinding(): WelcomeBinding {
        return binding
    }

    override val viewModel: WelcomeViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // welcomeUiComponent is lateinit, so this injection must run before onInit or onResume
        // reach it; otherwise they throw UninitializedPropertyAccessException.
        OnboardingComponents.get(this).inject(this)
    }

    override fun onInit(savedInstanceState: Bundle?) {

        // The component receives this view before initialize runs.
        welcomeUiComponent.inject(this)
        welcomeUiComponent.initialize()
    }

    override fun onResume() {
        super.onResume()

        welcomeUiComponent.onResume()
    }

    override fun onContinueClicked() {
        navigator.onContinue()
    }

    override fun onSkipClicked() {
        navigator.onSkip()
    }

    override fun openFirstSteps() {
        navigate(NavIds.BOOKING_NAV_DIRECTIONS, WelcomeNavigation.actionOnboardingProceedToFirstSteps())
    }
}
