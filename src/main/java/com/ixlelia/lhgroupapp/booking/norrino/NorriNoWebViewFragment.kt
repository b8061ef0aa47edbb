/*
 * Hosts a web view screen whose content comes from a navigation argument and whose in-page
 * requests turn into app navigation. On bind it attaches itself as host to both injected
 * components before the base setup runs. It then sends URLs from the web view presenter to the UI
 * component. Bookings, errors and message bridges pass through to the view model or the presenter.
 * The presenter is released when the view binding is torn down.
 */
package com.ixlelia.lhgroupapp.booking.norrino

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.booking.flow.LayoutResources
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import databinding.FragmentDestinationFinderBinding
import norrino.NorriNoUiComponent
import norrino.NorriNoView
import norrino.NorriNoWebHost
import norrino.NorriNoWebViewFragmentArgs
import norrino.NorriNoWebViewPresenter
import norrino.NorriNoWebViewViewModel
import app.navigation6.NavDestination
import javax.inject.Inject
import logging.Logger
import viewbinding.viewBinding
import webbridge.WebBridge
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import app.ui.lifecycle.UiComponent

class NorriNoWebViewFragment :
    NorriNoHiltBase(),
    NorriNoView,
    NorriNoWebHost {
    override val viewModel by viewModels<NorriNoWebViewViewModel>()

    private val navArgs by navArgs<NorriNoWebViewFragmentArgs>()

    // Releases the web view client component once the view binding is torn down
    override val binding8 by viewBinding(FragmentDestinationFinderBinding::bind) {
        getWebViewUiComponent().release()
    }
    /**
     * A getter, so every read goes back through binding8 instead of keeping its own copy.
     */
    override val binding get() = getContentOverlayBinding()

    override val layoutId = LayoutResources.fragmentNorriNo

    override fun getContentOverlayBinding(): ContentOverlayBinding = binding8.componentWebView

    @Inject
    lateinit var uiComponent: NorriNoUiComponent

    @Inject
    lateinit var norriNoWebViewClientUiComponent: NorriNoWebViewPresenter

    override fun navigateToWebBooking(webDradeMex: WebDradeMex) {
        // Navigates straight to the booking result, while openBooking hands the same data to the
        // view model.
        navigator.navigate(NavDestination.BookingResult(webDradeMex))
    }

    override fun openBooking(webDradeMex: WebDradeMex) {
        viewModel.handleWebDradeMex(webDradeMex)
    }

    override fun openAllFlights() {
        navigator.navigate(NavDestination.AllFlights())
    }

    override fun navigateUp(): Boolean = navigator.navigateUp()

    /**
     * Returns the injected presenter, so this call and norriNoWebViewClientUiComponent always
     * refer to the same object.
     */
    public override fun getWebViewUiComponent(): NorriNoWebViewPresenter = norriNoWebViewClientUiComponent

    override fun getOverlayError(): OverlayInfoLayout = getContentOverlayBinding().componentOverlayError

    override fun onBoundView(savedInstanceState: Bundle?) {
        // Both hosts are attached before super.onBoundView, so the components already have their
        // host while the base setup runs.
        norriNoWebViewClientUiComponent.attachHost(this)
        uiComponent.attachHost(this)
        super.onBoundView(savedInstanceState)
        // Set after the base setup: URIs the presenter hands over are sent on to
        // uiComponent.handleUri.
        getWebViewUiComponent().setUrlHandler(uiComponent::handleUri)
    }

    override fun loadContent() {
        // The page type comes from this fragment's navigation arguments.
        uiComponent.selectDestinationPageType(navArgs.destinationPageUrlType)
    }

    override fun onError(message: String) {
        // The message goes to the web view's error handling, which shows the error overlay.
        norriNoWebViewClientUiComponent.handleJavascript(message)
    }

    override fun addWebMessageBridge(
        webMessageBridge: WebBridge,
        interfaceName: String
    ) {
        getWebViewUiComponent().addWebMessageBridge(webMessageBridge, interfaceName)
    }

    override fun removeWebMessageBridge(interfaceName: String) {
        getWebViewUiComponent().removeWebMessageBridge(interfaceName)
    }

    override fun onPageFinished(url: String) {
        // Only logs the URL and does not change the screen's state.
        Logger.log("Page finished: $url")
    }
}
