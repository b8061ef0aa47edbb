/*
 * Receives web view client and chrome events and forwards them. Errors, file chooser, permission,
 * URL override, progress and render-crash events go only to the default listener. Page start and
 * page finish go first to that listener and then to the host, while commit-visible and header
 * loads go only to the host. It also handles the error overlay's retry and back-to-flight-search
 * buttons. attachUiComponent has the default listener take over the presenter's default component,
 * attaches the RefX bridge, and only then stores the presenter that every host-facing callback
 * reads.
 */
package app.webview.booking

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.navigation4.WebViewDefaultListener
import app.navigation4.WebViewListener
import app.webview.error.WebViewErrorUiModel
import uicomponent.UiComponentHolder

/**
 * Controller of [BookingWebPresenter].
 *
 *
 * Forwards web view events to the default web view controller and to the host.
 */
class WebViewController(
    private val defaultWebViewClientUiController: WebViewDefaultListener,
    private val refXWebMessageUiController: RefXJavascriptBridge,
) :
    UiComponentHolder<BookingWebPresenter>(),
    WebViewListener {
    override fun attachUiComponent(uiComponent: BookingWebPresenter) {
        defaultWebViewClientUiController.become(uiComponent.defaultUiComponent)
        refXWebMessageUiController.attachView(uiComponent)
        super.setUiComponent(uiComponent)
    }

    fun retryOverlay() {
        refXWebMessageUiController.startTracking()
    }

    override fun onError(
        code: Int,
        message: String,
    ) {
        defaultWebViewClientUiController.onError(code, message)
    }

    override fun onError(message: String?) {
        defaultWebViewClientUiController.onError(message)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean =
        defaultWebViewClientUiController.onShowFileChooser(webView, filePathCallback, fileChooserParams)

    fun onOverlayBackToFlightSearchButtonClicked() {
        uiComponent.host.showBackToFlightSearch()
    }

    fun onOverlayRetryButtonClicked() {
        // Retry refreshes the booking session and then emits URL success on it, in that order.
        val session = uiComponent.host.session
        session.refresh()
        session.emitUrlSuccess()
    }

    fun showErrorModel(errorUiModel: WebViewErrorUiModel) {
        uiComponent.showOverlay(errorUiModel)
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean = defaultWebViewClientUiController.shouldOverrideUrlLoading(url)

    override fun onPermissionRequest(request: PermissionRequest) {
        defaultWebViewClientUiController.onPermissionRequest(request)
    }

    override fun onPageStarted(view: WebView, url: String) {
        defaultWebViewClientUiController.onPageStarted(view, url)
        // The default listener handles the event before the host sees the URL.
        uiComponent.host.onPageStarted(url)
    }

    override fun onPageCommitVisible(url: String) {
        // Not forwarded to the default listener; only the host is told that the URL is loading.
        uiComponent.host.onUrlLoading(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        defaultWebViewClientUiController.onPageFinished(view, url)
        uiComponent.host.onPageFinished(url)
    }

    override fun onProgressChanged(newProgress: Int) {
        defaultWebViewClientUiController.onProgressChanged(newProgress)
    }

    override fun onLoadWithHeaders(url: String?, headers: MutableMap<String, String>?) {
        // The mutable map is passed where the host accepts a read-only Map.
        uiComponent.host.loadWithHeaders(url, headers)
    }

    override fun onRenderProcessGone(crashedWebView: WebView?) {
        defaultWebViewClientUiController.onRenderProcessGone(crashedWebView)
    }
}
