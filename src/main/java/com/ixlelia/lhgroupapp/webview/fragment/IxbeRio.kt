/*
 * A base for a sub-page fragment that shows a web page. A concrete subclass supplies the view
 * model, the bindings, the overlay and the web view client component. Its members are injected
 * through the activity's SubPageFragmentInjector entry point when it attaches. loadRequest hands a
 * request to the view model. The prepared results come back through httpRequestResults and are
 * loaded into the web view client component. webViewEvents exposes the page's members to the web
 * view component through the WebViewEvents interface.
 */
package com.ixlelia.lhgroupapp.webview.fragment

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.fragment.BaseFragment
import app.navigation4.WebViewEvents
import app.webauth.OneIdAuthorizationUrlViewModel
import app.webauth.SubPageFragmentArgs
import app.webauth.SubPageFragmentInjector
import bridge.WebBridge
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import dagger.hilt.EntryPoints
import http.HttpRequest
import navigation.UiComponent
import webauth.SubPageWebViewClientUiComponent

/**
 * Base of SubPageFragment (Hilt style): its members come from the activity component
 * (SubPageFragmentInjector) on attach, its view model from the activity's (Hilt) factory. It loads
 * the requests the view model prepares into the page's web view, the page's own request first.
 */
abstract class IxbeRio : BaseFragment() {

    abstract val viewModel: OneIdAuthorizationUrlViewModel

    abstract val viewBinding: FragmentSubpageBinding

    abstract val webViewBinding: ContentOverlayBinding

    abstract val overlayInfoLayout: OverlayInfoLayout

    abstract val webViewClientComponent: UiComponent

    abstract fun setRequestBody()

    abstract fun addJavascriptInterface(interfaceName: String)

    abstract fun addWebMessageBridge(webMessageBridge: WebBridge, interfaceName: String)

    abstract fun showDialog()

    abstract fun clearState()

    /**
     * View models created without an explicit factory come from viewModelFactory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = viewModelFactory

    /**
     * The host activity must be a BaseActivity, or this cast throws.
     */
    val navigator get() = (requireActivity() as BaseActivity).navigator

    val webViewComponent: UiComponent get() = webViewClientComponent

    val binding36: FragmentSubpageBinding get() = viewBinding

    /** The page as the core web view component's host. */
    val webViewEvents: WebViewEvents = object : WebViewEvents {
        // Each getter reads the abstract member at access time, so the host always sees the
        // current binding and view model.
        override val binding get() = webViewBinding
        override val viewModel get() = this@IxbeRio.viewModel
        override val overlayInfoLayout get() = this@IxbeRio.overlayInfoLayout
        override fun popBackStack() = this@IxbeRio.popBackStack()
        override fun getScreenState(): Bundle = this@IxbeRio.getScreenState()
        override fun getViewContext(): Context = this@IxbeRio.getViewContext()
        override fun requireViewLifecycle(): LifecycleOwner = this@IxbeRio.requireViewLifecycle()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection needs this instance to be a SubPageFragment, and it runs before any view is
        // created.
        EntryPoints.get(requireActivity(), SubPageFragmentInjector::class.java).injectSubPage(this as SubPageFragment)
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // Observed with the view's lifecycle owner. A result is passed to load only when
        // getContentIfNotHandled returns it.
        viewModel.httpRequestResults.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let((webViewClientComponent as SubPageWebViewClientUiComponent)::load)
        }
        // The initial request body is set only on a fresh start, not when the state is restored.
        if (savedInstanceState == null) setRequestBody()
    }

    /**
     * The page is not loaded here; it loads when the prepared result reaches the observer in
     * onBoundView.
     */
    fun loadRequest(httpRequest: HttpRequest) = viewModel.prepareHttpRequest(httpRequest)

    fun attachBridge(bridge: WebBridge, interfaceName: String) = addWebMessageBridge(bridge, interfaceName)

    fun removeJavascriptInterface2(interfaceName: String) = webViewClientComponent.removeJavascriptInterface(interfaceName)

    fun popBackStack() {
        // Calls canNavigateBack on the navigator and does not use its result.
        navigator.canNavigateBack()
    }
}

/**
 * Reads the URL property of the arguments under the name url.
 */
internal val SubPageFragmentArgs.url: String get() = URL
