package com.ixlelia.lhgroupapp.booking.managebooking

import android.os.Bundle
import androidx.activity.addCallback
import app.base.BaseActivity
import app.managebooking.ManageBookingView
import app.managebooking.ManageBookingWebPresenter
import app.navigation6.NavDestination

/**
 * Base of ManageBookingFragment (Hilt style, helpui.BaseFragment: injected in onAttach, view models
 * from Hilt's factory with the assisted ones): it shows the web view, loads the requests the view
 * model prepares and, on a first start, the page; back and the error overlay's retry go to the page.
 */
abstract class ManageBookingHiltBase : helpui.BaseFragment(), ManageBookingView {

    abstract val webUiComponent: ManageBookingWebPresenter

    /** The activity's navigator; reset() drops the page's web history before it is left or reloaded (guess). */
    val navigator = PageNavigator()

    inner class PageNavigator {
        fun reset() = webUiComponent.clearHistory()
        fun navigate(to: NavDestination) = (requireActivity() as BaseActivity).navigator.navigateTo(to)
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)
        setupCloseAction()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
        overlayErrorLayout().setPrimaryButtonListener(::loadUrl)
        manageBookingViewModel.httpRequestResults.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let(webUiComponent::loadHttpRequest)
        }
        webUiComponent.showWebView()
        if (savedInstanceState == null) loadUrl() else webUiComponent.restoreState(savedInstanceState)
    }
}
