/*
 * Shows the welcome onboarding screen and hands its behaviour to an injected
 * WelcomeScreenUiComponent, with this fragment acting as the component's WelcomeScreenView. After
 * the view is bound, the fragment sets up a back handler, attaches itself to the component, resets
 * the title and starts observing the legacy flag. The component can then call navigateNext to move
 * forward, and a back press goes to privacy settings.
 */
package com.ixlelia.lhgroupapp.onboarding.welcome

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.navigation6.WelcomeDestination
import app.fragment.addBackPressCallback
import app.fragment.navigateIfAtDestination
import app.legacyuser.LayoutIds
import app.legacyuser.LegacyUserViewModel
import app.legacyuser.ViewIds
import app.navigation5.NavigationController
import app.ui.viewbinding.viewBinding
import app.legacyuser.databinding.DetailHeaderBinding
import javax.inject.Inject
import onboarding.welcome.WelcomeScreenFragmentBase
import onboarding.welcome.WelcomeScreenUiComponent
import onboarding.welcome.WelcomeScreenView

class WelcomeScreenFragment : WelcomeScreenFragmentBase(), WelcomeScreenView {

    @Inject
    lateinit var uiComponent: WelcomeScreenUiComponent

    @Inject
    lateinit var navigator: NavigationController

    override val layoutId: Int = LayoutIds.welcomeScreenFragmentLayout

    // Shared with the hosting activity.
    override val screenFlow: LegacyUserViewModel by activityViewModels()

    private val welcomeBinding by viewBinding(
        DetailHeaderBinding::bind,
    )

    /**
     * Exposes the delegate-bound DetailHeaderBinding so the base class can use it after the view
     * is bound.
     */
    override val binding: DetailHeaderBinding
        get() = welcomeBinding

    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)
        // The callback is scoped to viewLifecycleOwner, so it is tied to this view instance and
        // not to the fragment as a whole.
        addBackPressCallback(viewLifecycleOwner, ::onBackPressed)
        // The fragment attaches itself before the other component calls, so those calls run with
        // this view already attached.
        uiComponent.onAttach(this)
        uiComponent.resetTitle()
        initUi()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so coming back to this screen repeats the
        // call.
        uiComponent.onSkipClicked()
    }

    private fun initUi() {
        uiComponent.observeLegacyFlag()
    }

    private fun onBackPressed() {
        navigator.navigateTo(WelcomeDestination.PrivacySettings)
    }

    override fun navigateNext() {
        // The origin id welcomeScreenView guards the navigation, so it only happens while the
        // welcome view is the current destination.
        navigateIfAtDestination(
            origin = ViewIds.welcomeScreenView,
            navDirections = WelcomeFeatureProvider.createFeature(),
        )
    }
}
