/*
 * Shows the first-steps screen of onboarding, or sends the user to the flights menu when the
 * shared onboarding view model says this is not the onboarding flow. Dependencies are injected in
 * onAttach. setUpContent suspends in-app messages for this screen, sets up the toolbar, binds
 * option visibility from the view model's state and wires the buttons to navigation. Messages are
 * resumed on each pause, and each resume logs a screen view.
 */
package com.ixlelia.lhgroupapp.onboarding.firststeps

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import base.BaseBindingFragment
import databinding.FragmentFirstStepsBinding
import di.onboardingComponent
import extensions.navigate
import firststeps.FirstStepsViewModel
import inappmessages.InAppMessagesScreen
import inappmessages.SuspendConfigurator
import javax.inject.Inject
import livedata.observable
import navigation.GlobalNavDirections
import onboarding.LayoutIds
import onboarding.NavIds
import onboarding.OnboardingViewModel
import toolbar.ToolbarConfig
import toolbar.ToolbarConfigurator
import views.setVisible

class FirstStepsFragment : BaseBindingFragment<FragmentFirstStepsBinding>() {

    @Inject
    lateinit var toolbarConfigurator: ToolbarConfigurator

    @Inject
    lateinit var firebaseInAppMessagesSuspendConfigurator: SuspendConfigurator

    /**
     * Activity-scoped, so the onboarding-flow flag is shared with other fragments of the same
     * activity rather than tied to this fragment.
     */
    private val activityViewModel: OnboardingViewModel by activityViewModels { viewModelFactory }

    override val viewModel: FirstStepsViewModel by viewModels { viewModelFactory }

    override val layoutResId = LayoutIds.fragmentFirstSteps

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before setUpContent and the lifecycle callbacks, which read the lateinit
        // fields.
        onboardingComponent(this).inject(this)
    }

    override fun setUpContent(savedInstanceState: Bundle?) {
        firebaseInAppMessagesSuspendConfigurator.suspendMessages(InAppMessagesScreen.FirstSteps)
        // The early return leaves the toolbar, state observer and click listeners unset, but
        // message suspension has already been applied.
        if (!activityViewModel.isOnboardingFlow()) {
            // Outside the onboarding flow this screen is skipped in favour of the flights menu.
            navigate(NavIds.firstStepsFragment, GlobalNavDirections.actionGlobalMenuMainFlights())
            return
        }

        toolbarConfigurator.configure(
            binding.componentCollapsingToolbar,
            ToolbarConfig(),
        )

        // Each option and its separator follow one flag, so a hidden option leaves no stray
        // divider.
        observable(viewModel.state())
            .observe(viewLifecycleOwner) { state ->
                binding.apply {
                    checkInButton.setVisible(state.isCheckInVisible)
                    separator1.setVisible(state.isCheckInVisible)
                    bookAFlightButton.setVisible(state.isBookAFlightVisible)
                    separator2.setVisible(state.isBookAFlightVisible)
                    checkStatusButton.setVisible(state.isCheckStatusVisible)
                    separator3.setVisible(state.isCheckStatusVisible)
                }
            }

        binding.apply {
            checkInButton.setOnClickListener {
                navigator.openCheckIn(clearBackStack = false)
            }

            bookAFlightButton.setOnClickListener {
                navigator.openBookAFlight()
            }

            // Goes straight to the flight status destination through the navigation component
            // instead of the navigator.
            checkStatusButton.setOnClickListener(Navigation.createNavigateOnClickListener(NavIds.flightStatus))

            continueButton.setOnClickListener { navigator.openHome() }
        }
    }

    override fun onPause() {
        firebaseInAppMessagesSuspendConfigurator.resumeMessages(InAppMessagesScreen.FirstSteps)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackFirstStepsScreen()
    }
}
