package com.ixlelia.lhgroupapp.customerService.chatBot

import android.os.Bundle
import androidx.activity.addCallback
import app.base.BaseActivity
import app.navigation4.HttpRequestViewModel
import app.navigation4.WebView2Presenter
import app.ui.base.BaseView
import chatbot.ui.ChatbotView
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import databinding.FragmentSubpageBinding
import http.HttpRequest

/** The chatbot page as a host of the web view component: its component, presenter and error overlay. */
interface WebViewEvents {
    val webViewComponent: ContentOverlayBinding
    val webViewUiComponentAsInterface: webview.UiComponent
    fun getErrorOverlay(): OverlayInfoLayout
    fun loadUrl()
}

/**
 * The chatbot page's base (injected in onAttach, Hilt style): back goes to [onBackPressed], the
 * error overlay's retry and a new page to [loadUrl], whose prepared request the web view loads.
 */
abstract class ChatbotHiltBase : helpui.BaseFragment(), ChatbotView, WebViewEvents {

    protected val navigator get() = (requireActivity() as BaseActivity).navigator

    abstract val binding: FragmentSubpageBinding

    override val viewBinding: FragmentSubpageBinding get() = binding

    open fun onBackPressed() {
        navigator.close()
    }

    protected fun handleBackPress(action: () -> Unit) = action()

    override fun sendHttpRequest(httpRequest: HttpRequest) = refreshController.prepareHttpRequest(httpRequest)

    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
        getErrorOverlay().setPrimaryButtonListener(::loadUrl)
        refreshController.httpRequestResults.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let(webViewUiComponentAsInterface::loadHttpRequest)
        }
        webViewUiComponentAsInterface.showWebView()
        if (savedInstanceState == null) loadUrl() else webViewUiComponentAsInterface.restoreState(savedInstanceState)
    }
}

/** Attaches the chatbot page to the web view component, which reads the page's web view component. */
fun WebView2Presenter.attach(host: ChatbotHiltBase) = attach(object : app.navigation4.WebViewEvents, BaseView by host {
    override val binding get() = host.webViewComponent
    override val viewModel: HttpRequestViewModel get() = host.refreshController
    override val overlayInfoLayout get() = host.getErrorOverlay()
    override fun popBackStack() = host.close()
})

/** Destroys the page's web view with the page's view (the binding's teardown calls it under this name; a guess). */
fun WebView2Presenter.navigateUp() = onDetach()
