package com.ixlelia.lhgroupapp.lorvato.seldeza

import android.os.Bundle
import androidx.activity.addCallback
import app.base.BaseActivity
import app.navigation4.HttpRequestViewModel
import app.navigation4.WebView2Presenter
import app.navigation4.WebViewUiComponent
import app.ui.base.BaseView
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import http.HttpRequest
import seldeza.SeldeZaView

/** The order page as a host of the web view component: its component, presenter and error overlay. */
interface WebViewEvents {
    fun getComponentWebView(): ContentOverlayBinding
    fun getWebViewPresenter(): WebViewUiComponent
    fun getErrorOverlay(): OverlayInfoLayout
    fun onRetryClick()
}

/**
 * The order web page's base (injected in onAttach, Hilt style): back goes to [onBackPressed], the
 * error overlay's retry to [onRetryClick]; a new page submits its request, whose prepared form the
 * web view loads.
 */
abstract class SeldeZaBaseFragment : helpui.BaseFragment(), SeldeZaView, WebViewEvents {

    protected val navigator get() = (requireActivity() as BaseActivity).navigator

    open fun onBackPressed() {
        navigator.close()
    }

    protected fun invokeUiComponent(action: () -> Unit) = action()

    override fun submitRequest(httpRequest: HttpRequest) = viewModel.prepareHttpRequest(httpRequest)

    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
        getErrorOverlay().setPrimaryButtonListener(::onRetryClick)
        viewModel.httpRequestResults.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let(getWebViewPresenter()::loadHttpRequest)
        }
        getWebViewPresenter().showWebView()
        if (savedInstanceState == null) onRetryClick() else getWebViewPresenter().restoreState(savedInstanceState)
    }
}

/** Attaches the order page to the web view component, which reads the page's web view component. */
fun WebView2Presenter.attach(host: SeldeZaBaseFragment) = attach(object : app.navigation4.WebViewEvents, BaseView by host {
    override val binding get() = host.getComponentWebView()
    override val viewModel: HttpRequestViewModel get() = host.viewModel
    override val overlayInfoLayout get() = host.getErrorOverlay()
    override fun popBackStack() = host.close()
})

/** Destroys the page's web view with the page's view. */
fun WebView2Presenter.release() = onDetach()
