/*
 * Runs the profile overview's WebView for a host screen. attachView enables JavaScript and DOM
 * storage and installs an inner WebViewClient, whose callbacks switch the layout's loading and
 * error overlays and report page starts and ends to the host and its view model. Navigation
 * requests go to a handler set through setUrlHandler. Interface names are kept in a set so that
 * release can remove each one, stop loading and drop the host and view model.
 */
package profileoverview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger
import webmessage.WebMessageBridge
import webview.WebViewPresenter

/**
 * Drives the web view of the profile overview: loads the page, reports page events to the screen
 * and its view model, hands links to the URL handler and attaches the page's JavaScript interfaces.
 */
class ProfileOverviewWebViewClientUiComponent : WebViewPresenter {

    /**
     * Both are null before attachView and after release; each use goes through a safe call, so
     * callbacks arriving then do nothing.
     */
    private var host: ProfileOverviewWebView? = null
    private var viewModel: ProfileOverviewViewModel? = null
    /**
     * Until a handler is set, every link yields false, so the web view loads it itself.
     */
    private var urlHandler: (String) -> Boolean = { false }
    /**
     * Names of the interfaces put on the web view, kept so release can remove them.
     */
    private val attachedInterfaces = mutableSetOf<String>()

    private val webView: WebView?
        get() = host?.getComponentWebView()?.webView

    @SuppressLint("SetJavaScriptEnabled")
    fun attachView(host: ProfileOverviewWebView) {
        this.host = host
        // The view model is known only when the host is also a ProfileOverviewView; otherwise page
        // events update just the overlays and the host.
        viewModel = (host as? ProfileOverviewView)?.viewModel
        // If the binding has no web view, nothing is configured and no client is installed, so
        // page events go unreported.
        webView?.let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = Client()
        }
    }

    override fun setUrlHandler(handler: (String) -> Boolean) {
        urlHandler = handler
    }

    /** Attaches this component under the given name; the page posts its messages to it. */
    @SuppressLint("JavascriptInterface")
    override fun attachInterface(interfaceName: String) {
        // add returns false for a name already in the set, so a repeated call adds no second
        // interface.
        if (attachedInterfaces.add(interfaceName)) {
            webView?.addJavascriptInterface(this, interfaceName)
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun attachWebMessageBridge(webMessageBridge: WebMessageBridge, interfaceName: String) {
        // The name is recorded so release also removes the bridge under it.
        attachedInterfaces.add(interfaceName)
        webView?.addJavascriptInterface(webMessageBridge, interfaceName)
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        Logger.debug("Profile overview message: $message")
    }

    fun loadUrl(url: String?) {
        // Null or empty URLs are ignored; the view keeps whatever it shows.
        if (url.isNullOrEmpty()) return
        webView?.loadUrl(url)
    }

    /** Loads the shown page again; with none shown yet, asks the screen to load its page. */
    fun refresh() {
        val webView = webView ?: return
        // A null url means no page has been loaded yet, so there is nothing to reload and the host
        // is asked to supply its page instead.
        if (webView.url == null) host?.onPageReload() else webView.reload()
    }

    /** Drops the web view of the torn-down binding: interfaces, client and host. */
    override fun release() {
        webView?.let { webView ->
            attachedInterfaces.forEach(webView::removeJavascriptInterface)
            webView.stopLoading()
            // A plain WebViewClient replaces the inner one, so later page events no longer reach
            // this component.
            webView.webViewClient = WebViewClient()
        }
        attachedInterfaces.clear()
        host = null
        viewModel = null
    }

    private inner class Client : WebViewClient() {
        /**
         * true keeps the web view from loading the link (the handler dealt with it); false lets it
         * load in place.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            urlHandler(request.url.toString())

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // A new load hides the error overlay left by an earlier failure and shows the loading
            // one.
            host?.getComponentWebView()?.componentOverlayError?.visibility = View.GONE
            host?.getComponentWebView()?.loadingOverlayLayout?.visibility = View.VISIBLE
            viewModel?.onPageLoadStarted()
            host?.onLoadStarted()
        }

        override fun onPageFinished(view: WebView, url: String?) {
            host?.getComponentWebView()?.loadingOverlayLayout?.visibility = View.GONE
            viewModel?.onPageLoadFinished()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Failed subresources such as images are ignored; only a failed main page ends loading
            // and swaps the loading overlay for the error overlay.
            if (request.isForMainFrame) {
                Logger.warn("Profile overview failed to load: ${error.errorCode} ${error.description}")
                viewModel?.onPageLoadFinished()
                host?.getComponentWebView()?.loadingOverlayLayout?.visibility = View.GONE
                host?.getComponentWebView()?.componentOverlayError?.visibility = View.VISIBLE
            }
        }
    }
}
