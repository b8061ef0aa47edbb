/*
 * Shows the go-to-profile screen and performs the navigation its presenter asks for. onBoundView
 * binds the fragment to GoToProfilePresenter before calling onViewShown, so the presenter has its
 * view when it starts. Whether a back button appears comes from the navigation arguments. Both
 * exits pass "GoToProfile" to their destination.
 */
package com.ixlelia.lhgroupapp.onboarding.goToProfile

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import bindingdelegate.viewBinding
import com.ixlelia.lhgroupapp.onboarding.R
import com.ixlelia.lhgroupapp.onboarding.databinding.FragmentGoToProfileBinding
import app.navigation6.NavDestination
import gotoprofile.GoToProfileBaseFragment
import onboarding.goToProfile.GoToProfileFragmentArgs
import onboarding.goToProfile.GoToProfilePresenter
import onboarding.goToProfile.GoToProfileView
import app.navigation5.NavigationController
import javax.inject.Inject

class GoToProfileFragment : GoToProfileBaseFragment(), GoToProfileView {

    @Inject
    lateinit var goToProfileUiComponent: GoToProfilePresenter

    @Inject
    lateinit var navigator: NavigationController

    private val binding by viewBinding(FragmentGoToProfileBinding::bind)

    override val layoutId: Int = R.layout.fragment_go_to_profile

    /**
     * Read lazily from the fragment arguments on first access, so hasBackButton depends on the
     * arguments supplied by navigation.
     */
    private val viewModel by navArgs<GoToProfileFragmentArgs>()

    override val fragmentBinding: FragmentGoToProfileBinding
        get() = binding

    override fun hasBackButton() = viewModel.hasBackButton

    override fun openLogin() {
        navigator.navigateTo(NavDestination.Login("GoToProfile"))
    }

    override fun navigateBack() {
        navigator.canNavigateBack()
    }

    override fun finishAllFlows() {
        // Routes to the registration destination, tagged with the same origin string that
        // openLogin uses.
        navigator.navigateTo(NavDestination.Register("GoToProfile"))
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // Binding comes first so the presenter holds this view before onViewShown runs.
        goToProfileUiComponent.bind(this)
        goToProfileUiComponent.onViewShown()
    }

    override fun onResume() {
        super.onResume()
        goToProfileUiComponent.onLeave()
    }

    companion object
}
