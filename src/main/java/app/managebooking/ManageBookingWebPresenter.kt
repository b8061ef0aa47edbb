package app.managebooking

import android.net.Uri
import android.os.Bundle
import app.navigation4.HttpRequestViewModel
import app.navigation4.WebViewEvents
import app.navigation4.WebViewPresenter
import app.ui.base.BaseView
import bridge.WebBridge
import http.HttpRequest

/**
 * The manage-booking page's web view, on the core web view component: it shows the page's web
 * view in the screen's content overlay, loads the requests the view model prepares and reports
 * errors in the screen's error overlay.
 */
class ManageBookingWebPresenter(private val webView: WebViewPresenter) {

    private lateinit var view: ManageBookingWebView

    fun attach(view: ManageBookingWebView) {
        this.view = view
        webView.attach(object : WebViewEvents, BaseView by view {
            override val binding get() = view.componentWebView()
            override val viewModel: HttpRequestViewModel get() = view.manageBookingViewModel
            override val overlayInfoLayout get() = view.overlayErrorLayout()
            override fun popBackStack() = view.onBackPressed()
        })
    }

    fun showWebView() = webView.showWebView()

    fun loadHttpRequest(httpRequest: HttpRequest) = webView.loadHttpRequest(httpRequest)

    fun restoreState(savedInstanceState: Bundle?) = webView.restoreState(savedInstanceState)

    fun setUrlHandler(handler: (Uri) -> Boolean) = webView.setUrlHandler(handler)

    fun setOnCloseListener(action: () -> Unit) = view.overlayErrorLayout().setLinkButtonListener(action)

    fun showLoading() = webView.setLoadingOverlayVisible(true)

    fun showError(message: String) = webView.reportError(message)

    fun evaluateScript(script: String, callback: (String) -> Unit) = webView.evaluateJavascript(script, callback)

    // The page's own bridge (ManageBookingJsBridge, app/managebooking) is not in the build yet.
    fun addJavaScriptInterface(interfaceName: String) {}

    fun attachWebMessageBridge(webMessageBridge: WebBridge, interfaceName: String) =
        webView.addJavascriptInterface(webMessageBridge, interfaceName)

    fun clearHistory() = webView.clearHistory()

    /** Runs when the screen's view binding is released: the web view goes with the view. */
    fun initialize() = webView.onDetach()

    fun release() = webView.detachWebView()
}
