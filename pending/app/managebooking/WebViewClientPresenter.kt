/*
 * Routes WebView client and chrome callbacks to a shared default listener and adds manage-booking
 * behaviour on top for page starts, page finishes and header loads. attachUiComponent must run
 * first: it wires the JS bridge and the web client component, then binds the presenter that
 * uiComponent returns to refresh, showError and the page callbacks. Data flows in from the WebView
 * through these overrides, out to the default listener, and then, for some callbacks, to the bound
 * presenter's manageBookingWebView.
 */
package app.managebooking

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.navigation4.WebViewDefaultListener
import app.navigation4.WebViewListener
import app.webview.error.WebViewErrorUiModel
import uicomponent.UiComponentHolder

class WebViewClientPresenter(
    private val defaultWebViewClientUiController: WebViewDefaultListener,
    private val refXWebMessageUiController: ManageBookingJsBridge
) : UiComponentHolder<ManageBookingWebPresenter>(), WebViewListener {

    override fun onError(code: Int, message: String) {
        defaultWebViewClientUiController.onError(code, message)
    }

    override fun onError(message: String?) {
        defaultWebViewClientUiController.onError(message)
    }

    /**
     * Order matters: the bridge and the default listener get the presenter and its
     * webViewClientComponent before binding, so both are ready before any callback reads
     * uiComponent.
     */
    fun attachUiComponent(uiComponent: ManageBookingWebPresenter) {
        refXWebMessageUiController.attachUi(uiComponent)
        defaultWebViewClientUiController.setWebViewClientComponent(uiComponent.webViewClientComponent)
        super.bindUiComponent(uiComponent)
    }

    /**
     * Only asks the JS bridge to send its initial message.
     */
    fun clearMessage() {
        refXWebMessageUiController.sendInitialMessage()
    }

    /**
     * Issues two loads in sequence: a reload of the raw WebView, then the wrapper's own
     * no-argument loadUrl.
     */
    fun refresh() {
        val webView = uiComponent.manageBookingWebView
        webView.webView.reload()
        webView.loadUrl()
    }

    fun showError(errorUiModel: WebViewErrorUiModel) {
        uiComponent.showErrorOverlay(errorUiModel)
    }

    /**
     * Returns the default listener's answer unchanged, so that listener alone decides whether the
     * file chooser request is handled.
     */
    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
        return defaultWebViewClientUiController.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    override fun onPageCommitVisible(url: String) {
        defaultWebViewClientUiController.onPageCommitVisible(url)
    }

    /**
     * The default handling runs first; then every started URL is passed to openExternalUrl on the
     * wrapper.
     */
    override fun onPageStarted(view: WebView, url: String) {
        defaultWebViewClientUiController.onPageStarted(view, url)
        uiComponent.manageBookingWebView.openExternalUrl(url)
    }

    override fun onRenderProcessGone(crashedWebView: WebView?) {
        defaultWebViewClientUiController.onRenderProcessGone(crashedWebView)
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        return defaultWebViewClientUiController.shouldOverrideUrlLoading(url)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        defaultWebViewClientUiController.onPermissionRequest(request)
    }

    /**
     * The default handling runs first; then the finished URL is handed to the wrapper's loadUrl.
     */
    override fun onPageFinished(view: WebView, url: String) {
        defaultWebViewClientUiController.onPageFinished(view, url)
        uiComponent.manageBookingWebView.loadUrl(url)
    }

    override fun onProgressChanged(newProgress: Int) {
        defaultWebViewClientUiController.onProgressChanged(newProgress)
    }

    /**
     * Requires manageBookingWebView to be a ManageBookingWebView, or the cast throws
     * ClassCastException; null navData or headers are passed on as they are.
     */
    override fun onLoadWithHeaders(navData: String?, headers: Map<String, String>?) {
        val webView = uiComponent.manageBookingWebView
        (webView as ManageBookingWebView).loadUrlWithHeaders(navData, headers)
    }
}
