/*
 * Hosts a web-based booking result page and connects it to injected UI and web view client
 * components. Most contract methods forward straight to the UI component, to the web view client
 * component (which also serves as the web bridge), or to the navigator. Launch data such as
 * booking criteria, the webDradeMex value and payment confirmation comes from navigation
 * arguments. Setup order matters: onBoundView wires the UI component, host and URL handler before
 * the base setup runs, and the fragment is registered in onCreate and unregistered in onDestroy.
 */
package com.ixlelia.lhgroupapp.booking.result

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.booking.flow.BookingViewModel
import app.booking.flow.CloseBookingFlowDialog
import app.lifecycle.registerFragment
import app.lifecycle.unregisterFragment
import app.navigation6.NavDestination
import app.viewbinding.safeXViewBinding
import app.webview.booking.BookingResultFragmentArgs
import app.webview.booking.BookingResultUiComponent
import app.webview.booking.BookingResultWebViewClientUiComponent
import app.webview.booking.BookingWebPresenter
import app.webview.booking.BookingWebContract
import app.webview.booking.WebViewHost
import app.webview.bridge.WebBridge
import app.webview.javascript.JavaScriptInjections
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.R
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import javax.inject.Inject

/**
 * Represents the result of a booking.
 */
class BookingResultFragment : BookingResultHiltBase(),
    BookingWebContract,
    WebViewHost {

    /**
     * Injected field; reading it before injection has run makes the lateinit access throw.
     */
    @Inject
    lateinit var uiComponent: BookingResultUiComponent

    /**
     * Returned by getWebBridge, so every web view call in this fragment goes through this one
     * component.
     */
    @Inject
    lateinit var bookingResultWebViewClientUiComponent: BookingResultWebViewClientUiComponent

    @Inject
    lateinit var javaScriptInjections: JavaScriptInjections

    /**
     * Read lazily from the fragment's navigation arguments; bookingCriteria, webDradeMex and both
     * payment confirmation getters return its fields unchanged.
     */
    private val args: BookingResultFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so reloadViewModel only reloads this screen's instance.
     */
    override val session: BookingViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_subpage

    // Releases the web view client once the view binding is destroyed.
    override val componentBinding: FragmentSubpageBinding by safeXViewBinding(FragmentSubpageBinding::bind) {
        getWebBridge().detachWebView()
    }

    override fun bookingCriteria(): BookingCriteria? = args.bookingCriteria

    override fun setBasketEmpty(isEmpty: Boolean) =
        uiComponent.onBasketChanged(isEmpty)

    override fun onPageStarted(url: String) = uiComponent.onExternalLinkClicked(url)

    override fun showBackToFlightSearch() = uiComponent.onCloseButtonClicked()

    override fun onUrlLoading(url: String) = uiComponent.loadUrl(url)

    /**
     * Resolved through componentBinding on every access, so this and overlayInfoLayout can only be
     * used while the view binding exists.
     */
    override val sessionState: ContentOverlayBinding get() = componentBinding.componentWebView

    override fun dismissLoading() = uiComponent.onRefreshRequested()

    override fun removeJavaScriptInterface(interfaceName: String) =
        getWebBridge().removeJavascriptInterface2(interfaceName)

    override fun getWebBridge(): BookingWebPresenter = bookingResultWebViewClientUiComponent

    override fun reloadViewModel() = session.reload()

    override fun close() { getNavigator().goBack() }

    override val overlayInfoLayout: OverlayInfoLayout get() = sessionState.componentOverlayError

    /**
     * A credentials error shows no message here; it navigates to the all-flights destination
     * instead.
     */
    override fun showCredentialsError() = getNavigator().navigateTo(NavDestination.AllFlights())

    /**
     * The destination id and credentials are passed unchanged inside a PnrRetrieval destination.
     */
    override fun navigateToDestination(pnrCredentials: PNRCredentials, destination: Int) =
        getNavigator().navigateTo(
            NavDestination.PnrRetrieval(
                destination,
                pnrCredentials,
            ),
        )

    /**
     * Runs the injected session-parameters script in the web view and passes its result to the UI
     * component's web message handler; onRefXSessionChanged runs this again.
     */
    override fun retrieveSessionParameters() =
        getWebBridge().evaluateJavascript2(
            javaScriptInjections.sessionParametersScript(),
            uiComponent::onWebMessageReceived,
        )

    override fun onRefXSessionChanged() = retrieveSessionParameters()

    override fun onPageFinished(url: String) = uiComponent.onPageStarted(url)

    override fun onFinished() = uiComponent.onPageLoadFinished()

    override fun openExternalLink(url: String) = getNavigator().navigateTo(NavDestination.NavigateExternally(url))

    override fun onBackPressed() = uiComponent.onReload()

    override fun onBoundView(savedInstanceState: Bundle?) {
        // The UI component is bound first, then this fragment becomes the web client's host, and
        // the URL handler is installed.
        uiComponent.bind(this)
        bookingResultWebViewClientUiComponent.attachHost(this)
        getWebBridge().setUrlHandler(uiComponent::shouldOverrideUrl)
        // The base setup runs last, so the UI component, host and URL handler are already in place
        // when it starts.
        super.onBoundView(savedInstanceState)
    }

    override fun onError(message: String) = bookingResultWebViewClientUiComponent.showError(message)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The web client's state goes into the same bundle after the base class has saved its own.
        bookingResultWebViewClientUiComponent.saveState(outState)
    }

    override fun trackScreen(screenName: String) = uiComponent.onScreenChanged(screenName)

    override fun webDradeMex(): WebDradeMex? = args.webDradeMex

    /**
     * Shown on the child fragment manager, so the dialog belongs to this fragment.
     */
    override fun onResultDismissed() = CloseBookingFlowDialog().show(childFragmentManager)

    override fun loadWithHeaders(url: String?, headers: Map<String, String>?) =
        uiComponent.loadUrlWithHeaders(url, headers)

    override fun paymentConfirmation(): String? = args.paymentConfirmationString

    override fun paymentConfirmationType(): PaymentConfirmationType =
        args.paymentConfirmationType

    override fun showBookingConfirmed(pnrCredentials: PNRCredentials) =
        uiComponent.onPnrCredentialsReceived(pnrCredentials)

    override fun addJavaScriptInterface(webMessageBridge: WebBridge, interfaceName: String) =
        getWebBridge().addJavascriptInterface2(webMessageBridge, interfaceName)

    /**
     * Reloads through the web view client component rather than through the UI component.
     */
    override fun loadUrl() = bookingResultWebViewClientUiComponent.reload()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterFragment in onDestroy, which runs before the base teardown.
        registerFragment(this)
    }

    /**
     * The UI component is detached before the base view teardown runs.
     */
    override fun onDestroyView() {
        uiComponent.onDetach()
        super.onDestroyView()
    }

    override fun onDestroy() {
        unregisterFragment(this)
        super.onDestroy()
    }
}
