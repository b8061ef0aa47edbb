/*
 * Hosts the manage-booking web screen and acts as the view for two presenters, passing web
 * callbacks, URL loads, back presses and script results on to them. Presenters are attached in
 * onBoundView before the base class continues. onDestroy undoes what onCreate set up: it detaches
 * the presenter and restores pan input mode.
 */
package com.ixlelia.lhgroupapp.booking.managebooking

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import bridge.WebBridge
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.R
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import dagger.hilt.android.lifecycle.withCreationCallback
import app.webview.javascript.JavaScriptInjections
import app.fragment.setAdjustPan
import app.fragment.setAdjustResizeVisible
import app.managebooking.ManageBookingFragmentArgs
import app.managebooking.ManageBookingPresenter
import app.managebooking.ManageBookingView
import app.managebooking.ManageBookingWebPresenter
import app.managebooking.ManageBookingWebView
import app.navigation6.BookingDestination
import app.navigation6.NavDestination
import app.navigation6.PnrRetrievalRoute
import app.tracking.TrackingManager
import viewbinding.viewBinding

/**
 * One object serves as the view for both presenters, so each presenter calls back into this
 * fragment.
 */
class ManageBookingFragment : ManageBookingHiltBase(),
    ManageBookingView,
    ManageBookingWebView {

    /**
     * trackingManager is read in onCreate and the presenters in onBoundView, so each must be
     * assigned by then; reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiComponent: ManageBookingPresenter
    /**
     * Also returned by webUiComponent, so calls through either name reach the same instance.
     */
    lateinit var manageBookingWebViewClientUiComponent: ManageBookingWebPresenter
    lateinit var javaScriptInjections: JavaScriptInjections
    lateinit var trackingManager: TrackingManager

    private val args by navArgs<ManageBookingFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Switches the window to resize for the keyboard; onDestroy switches back to pan, so the
        // two calls must stay paired.
        setAdjustResizeVisible()
        // This runs only on the first onCreate, not on recreation, because the navigation args are the
        // same each time.
        if (savedInstanceState == null && args.wayOfEntry == FragmentWayOfEntry.APP_LINK) {
            trackingManager.trackMyFlightsLink()
        }
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // Both presenters and the URL handler are wired before super.onBoundView, so whatever the
        // base runs during binding already finds them attached.
        uiComponent.attachView(this)
        manageBookingWebViewClientUiComponent.attach(this)
        webUiComponent.setUrlHandler(uiComponent::onHandleUrl)
        super.onBoundView(savedInstanceState)
    }

    /**
     * Hilt's creation callback hands the navigation args to the factory; the lambda runs only when
     * this fragment's store has no instance yet, so a recreated fragment keeps the first view
     * model.
     */
    override val manageBookingViewModel: ManageBookingViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ManageBookingViewModel.Factory> {
                it.create(args)
            }
        }
    )

    override fun setupCloseAction() {
        webUiComponent.setOnCloseListener { uiComponent.onRequestScreenClose() }
    }

    override fun close() {
        manageBookingWebViewClientUiComponent.release()
    }

    override fun onDestroy() {
        // The isInitialized check avoids an exception when uiComponent was never assigned;
        // detaching happens before super.onDestroy.
        if (hasUiComponent()) { uiComponent.detach() }
        setAdjustPan()
        super.onDestroy()
    }

    override fun addJavaScriptInterface(interfaceName: String) {
        webUiComponent.addJavaScriptInterface(interfaceName)
    }

    override fun loadUrl() {
        uiComponent.onNavigationError()
    }

    override fun refreshCookies() {
        manageBookingViewModel.refreshCookiesAndReload()
    }

    override fun setProfileAuthenticated(isProfileAuthenticated: Boolean) {
        webUiComponent.showLoading()
        // Loading is shown and the navigator reset before the new destination is pushed, the same
        // pair that showLoading performs.
        navigator.reset()
        val credentials = PNRCredentials(
            number = args.pnr.orEmpty(),
            firstName = args.firstName?.takeIf { it != "Default" }.orEmpty(),
            lastName = args.lastName.orEmpty(),
        )
        // The flag picks the destination: an authenticated profile adds the booking to the
        // profile, otherwise PNR retrieval opens, and both get the same credentials.
        navigator.navigate(
            if (isProfileAuthenticated) BookingDestination.AddBookingToProfileScreen(credentials)
            else PnrRetrievalRoute.PnrRetrievalScreen(credentials)
        )
    }

    override val screenName: String?
        get() = args.paymentConfirmationString

    override val paymentConfirmationType: PaymentConfirmationType
        get() = args.paymentConfirmationType

    override val bookingReference: String?
        get() = args.postData

    override val lastNameInput: String?
        get() = args.url

    override fun navigateExternally(url: String) {
        navigator.navigate(NavDestination.NavigateExternally(url))
    }

    override val currentUrl: String?
        get() = args.pnr

    override fun onError(message: String) {
        manageBookingWebViewClientUiComponent.showError(message)
    }

    override fun onPageChanged(screenName: String) {
        uiComponent.onScreenChanged(screenName)
    }


    override fun loadUrlWithHeaders(url: String?, headers: Map<String, String>?) {
        uiComponent.loadUrlWithHeaders(url, headers)
    }

    override fun loadUrl(url: String) {
        uiComponent.openUrl(url)
    }

    override fun onBackPressed() {
        uiComponent.onBackPressed()
    }

    override fun openExternalUrl(url: String) {
        uiComponent.loadUrl(url)
    }

    override fun onReady() {
        uiComponent.onRetry()
    }

    private val binding by viewBinding(FragmentSubpageBinding::bind) { webUiComponent.initialize() }

    override fun subpageBinding(): FragmentSubpageBinding = binding

    override fun componentWebView(): ContentOverlayBinding {
        return binding.componentWebView
    }

    override fun injectJavaScript() {
        // The script's result goes to the presenter's onRetrievedSessionParameters callback.
        webUiComponent.evaluateScript(javaScriptInjections.sessionParametersScript(), uiComponent::onRetrievedSessionParameters)
    }

    override fun showLoading() {
        webUiComponent.showLoading()
        navigator.reset()
    }

    override val webUiComponent: ManageBookingWebPresenter
        get() = manageBookingWebViewClientUiComponent

    override fun overlayErrorLayout(): OverlayInfoLayout = componentWebView().componentOverlayError

    override fun addWebMessageBridge(webMessageBridge: WebBridge, interfaceName: String) {
        webUiComponent.attachWebMessageBridge(webMessageBridge, interfaceName)
    }

    private fun hasUiComponent(): Boolean {
        return this::uiComponent.isInitialized
    }

    /**
     * Must be the layout that FragmentSubpageBinding binds, because the binding is built from this
     * fragment's view.
     */
    override val layoutId: Int = R.layout.fragment_subpage
}
