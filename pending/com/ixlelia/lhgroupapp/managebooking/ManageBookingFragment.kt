/*
 * Hosts the manage-booking web page in a fragment and ties a web view presenter and a booking UI
 * component to it. Dependencies are injected in onAttach, before setupView attaches both
 * components to this view and hands URL handling to uiComponent. Most callbacks only forward:
 * tracking, page events, reload and external links go to uiComponent, while JavaScript bridges,
 * script injection and start go to the web view presenter. Navigation arguments supply the
 * tracking screen name and the payment confirmation parameters.
 */
package com.ixlelia.lhgroupapp.managebooking

import android.content.Context
import android.os.Bundle
import javax.inject.Inject

import di.appComponent

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.common.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.common.webViews.fragment.BaseWebViewFragment
import com.ixlelia.lhgroupapp.common.webViews.payment.PaymentConfirmationParameters
import com.ixlelia.lhgroupapp.databinding.ComponentWebViewBinding
import com.ixlelia.lhgroupapp.databinding.FragmentSubpageBinding

import managebooking.ManageBookingFragmentArgs
import managebooking.ManageBookingUiComponent
import managebooking.ManageBookingView
import com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingViewModel
import managebooking.ManageBookingWebViewClientUiComponent
import managebooking.ManageBookingWebViewClientView

import viewbinding.viewBinding

import javascript.JavaScriptInjections

import webmessage.WebMessageBridge

import webview.WebViewPresenter

import content.ContentViewModel

class ManageBookingFragment :
    BaseWebViewFragment(),
    ManageBookingView,
    ManageBookingWebViewClientView {

    /**
     * Scoped to this fragment, built with viewModelFactory and created lazily on first access.
     */
    override val viewModel: ManageBookingViewModel by viewModels { viewModelFactory }

    private val navArgs: ManageBookingFragmentArgs by navArgs()

    /**
     * The callback releases the web view presenter when the binding is torn down;
     * webViewUiComponent resolves to the injected client component, so that lateinit field must be
     * set by then or the access throws.
     */
    private val binding by viewBinding(FragmentSubpageBinding::bind) {
        webViewUiComponent.release()
    }

    override val layoutId: Int = R.layout.fragment_subpage

    override val bindingView: FragmentSubpageBinding
        get() = binding

    @Inject lateinit var javaScriptInjections: JavaScriptInjections

    @Inject lateinit var uiComponent: ManageBookingUiComponent

    @Inject lateinit var manageBookingWebViewClientUiComponent: ManageBookingWebViewClientUiComponent

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to run here, before setupView or any callback reads the lateinit fields,
        // otherwise those reads throw.
        appComponent().inject(this)
    }

    override fun setupView(bundle: Bundle?) {
        // Both components are attached and the URL handler set before super.setupView, so they are
        // in place when the base setup runs.
        uiComponent.attach(this)
        binding.setViewModel(viewModel)
        manageBookingWebViewClientUiComponent.attach(this)
        webViewUiComponent.setUrlHandler(uiComponent::onHandleUrl)
        super.setupView(bundle)
    }

    override fun onScreenResumed() {
        uiComponent.onScreenResumed()
    }

    override val trackingScreenName: String
        get() = navArgs.trackingScreenName

    override fun trackScreen(screenName: String) {
        uiComponent.trackScreen(screenName)
    }

    override fun trackEvent(name: String?, params: Map<String, String>?) {
        uiComponent.trackEvent(name, params)
    }

    override fun openUrl(url: String) {
        webViewController.openUrl(url)
    }

    override val componentWebViewBinding: ComponentWebViewBinding
        get() = binding.componentWebView

    override val errorOverlay: OverlayInfoLayout
        get() = componentWebViewBinding.componentOverlayError

    /**
     * One injected object serves both as the web view presenter and as the client component, so
     * calls through either name reach the same instance.
     */
    override val webViewUiComponent: WebViewPresenter
        get() = manageBookingWebViewClientUiComponent

    override fun onWebViewReady() {
        uiComponent.onWebViewReady()
    }

    override fun injectJavaScript() {
        // The session-parameters script is run in the web view and its result is passed to
        // uiComponent.onRetrievedSessionParameters.
        webViewUiComponent.injectJavaScript(
            javaScriptInjections.sessionParametersScript(),
            uiComponent::onRetrievedSessionParameters,
        )
    }

    override fun evaluateJavaScript(interfaceName: String) {
        webViewUiComponent.removeWebMessageBridge(interfaceName)
    }

    override fun onReload() {
        uiComponent.onReload()
    }

    override fun onRetry() {
        viewModel.retry()
    }

    override fun onMessage(message: String) {
        manageBookingWebViewClientUiComponent.onMessage(message)
    }

    override fun addJavaScriptBridge(webMessageBridge: WebMessageBridge, interfaceName: String) {
        webViewUiComponent.addWebMessageBridge(webMessageBridge, interfaceName)
    }

    override fun onDestroy() {
        // Undoes the attach made in setupView, before the base teardown runs.
        uiComponent.detach()
        super.onDestroy()
    }

    override fun onOpenExternalUrl(url: String) {
        uiComponent.onOpenExternalUrl(url)
    }

    override fun onStartWebView() {
        // Starts the presenter first, then the webViewController.
        webViewUiComponent.start()
        webViewController.start()
    }

    override fun onPageStarted(url: String) {
        uiComponent.onPageStarted(url)
    }

    override fun onPageRefresh() {
        manageBookingWebViewClientUiComponent.onPageRefresh()
    }

    /**
     * Activity-scoped, so fragments in the same activity share this instance.
     */
    override val contentViewModel: ContentViewModel by activityViewModels { viewModelFactory }

    override val paymentConfirmationParameters: PaymentConfirmationParameters
        get() = navArgs.paymentConfirmationParameters

    override fun onContentReady() {
        // Calls the base implementation directly, skipping this class's override, so
        // uiComponent.onWebViewReady is not invoked on this path.
        super.onWebViewReady()
    }
}
