/*
 * Hilt-injected fragment that binds the PNR retrieval layout and passes itself as the view to an
 * injected UI component. It answers that component's callbacks by sending destinations to a shared
 * NavigationController. The view model is refreshed once in onCreate. Then, each time the view is
 * bound, any credentials from the navigation arguments are prefilled before the component is
 * attached. Resume, view destruction and back presses are forwarded to the component.
 */
package com.ixlelia.lhgroupapp.login.pnr.retrieval

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ixlelia.lhgroupapp.login.databinding.FragmentPnrRetrievalBinding
import dagger.hilt.android.AndroidEntryPoint
import fragments.addBackPressCallback
import javax.inject.Inject
import layouts.LoginLayouts
import app.pnr.login.PnrLoginViewModel
import app.pnr.login.PnrRetrievalFragmentArgs
import app.pnr.login.PnrRetrievalHiltBase
import app.pnr.login.PnrRetrievalUiComponent
import app.pnr.login.PnrRetrievalView
import app.navigation6.NavDestination
import app.navigation6.SupportRoute
import app.navigation5.NavigationController
import viewbinding.viewBinding
import window.SoftInputMode

@AndroidEntryPoint
class PnrRetrievalFragment : PnrRetrievalHiltBase(), PnrRetrievalView {

    @Inject
    lateinit var uiComponent: PnrRetrievalUiComponent

    @Inject
    lateinit var globalNavigator: NavigationController

    override val navigator: PnrRetrievalFragmentArgs by navArgs()

    override val viewModel: PnrLoginViewModel by viewModels()

    override val layoutId: Int = LoginLayouts.fragmentPnrRetrieval

    override val binding by viewBinding(FragmentPnrRetrievalBinding::bind)

    /**
     * The navigation arguments may carry no credentials; in that case nothing is prefilled and the
     * view model keeps its current values.
     */
    private fun loadCredentials() {
        val credentials = navigator.pnrCredentials ?: return
        viewModel.prefillCredentials(credentials)
    }

    private fun initRetrieval() {
        viewModel.refreshUiModel()
    }

    override fun navigateBack() {
        globalNavigator.navigateTo(NavDestination.GooglePlay())
    }

    override fun openHomeAfterLogin(
        navigateAfterLogin: Boolean,
        scrollToTop: Boolean
    ) {
        globalNavigator.navigateTo(NavDestination.AllFlights(navigateAfterLogin, scrollToTop))
    }

    override fun setNavigateAfterLogin(navigateAfterLogin: Boolean) {
        globalNavigator.navigateTo(NavDestination.BookingSearch(afterLogin = navigateAfterLogin))
    }

    override fun resetInputs() {
        globalNavigator.navigateUp()
    }

    override fun openUrl(url: String) {
        globalNavigator.navigateTo(NavDestination.NavigateExternallyAsIntent(url))
    }

    override fun onRefresh() {
        globalNavigator.navigateTo(SupportRoute.ContactRoute)
    }

    /**
     * Prefilling runs before onViewAttached, so the component already sees the passed credentials
     * when it is attached. Back presses are routed to onLoginActionTriggered using
     * viewLifecycleOwner.
     */
    override fun onBoundView(savedInstanceState: Bundle?) {
        loadCredentials()
        uiComponent.onViewAttached(this)
        addBackPressCallback(viewLifecycleOwner, uiComponent::onLoginActionTriggered)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRetrieval()
    }

    /**
     * The component is notified before super.onDestroyView, while the view is still in place.
     */
    override fun onDestroyView() {
        uiComponent.onRegisterActionTriggered()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        uiComponent.onHelpActionTriggered()
    }

    override fun onDismiss() {
        SoftInputMode.setAdjustPan(requireActivity())
    }
}
