/*
 * Owns one lazily built WebView and ties it to the host screen. Attaching sets the host, attaches
 * the info overlay and points the navigation and chrome clients at a listener. onAttached then
 * hands this presenter to the default listener so its callbacks can drive the UI. Loading,
 * JavaScript, history and progress calls are forwarded to the view or the host binding. Errors
 * flow from the listener to the host view model, and overlay retries go back through the listener.
 * Detaching clears the listeners, and onDetach also destroys the view.
 */
package app.navigation4

import http.HttpRequest
import log.Logger
import app.infooverlay.InfoOverlayPresenter
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.common.lazyNone
import app.logging2.ErrorReporter
import app.ui.extension.setVisibleOrGone
import app.webview.error.WebViewErrorUiModel
import app.webview3.AppWebChromeClient
import app.webview3.WebViewNavigationClient
import component.UiComponent

class WebViewPresenter(
    private val context: Context,
    private val uiController: WebViewDefaultListener,
    private val webViewClient: WebViewNavigationClient,
    private val webViewChromeClient: AppWebChromeClient,
    private val webViewErrorUiModelFactory: AlertModelMapper,
    private val webViewCreator: WebViewCreator,
    private val overlayInfoUiComponent: InfoOverlayPresenter,
    private val paymentUrlMatcher: PaymentUrlMatcher
) : UiComponent<WebViewEvents>(), WebView2Presenter {

    protected val listener: WebViewDefaultListener
        get() = uiController

    /**
     * The view is built on first access, and the default listener is always passed to the creator.
     * Every later call shares this one instance.
     */
    private val webView: WebView by lazyNone { createWebView() }
    private val progressBar: ProgressBar get() = host.binding.progressBar
    private val appWebViewContainer: FrameLayout get() = host.binding.appWebViewContainer

    /**
     * A web view that has not loaded anything reports a null url, so this is true before the first
     * load.
     */
    override val hasNoUrl: Boolean
        get() = webView.url == null

    override fun attach(host: WebViewEvents) {
        attachHost(host)
        overlayInfoUiComponent.attach(host)
        attachListener(listener)
    }

    /**
     * Works like attach, but wires the given listener into both clients instead of the default
     * one. onAttached still hands this presenter to the default listener.
     */
    fun attachWithListener(host: WebViewEvents, listener: WebViewListener) {
        attachHost(host)
        overlayInfoUiComponent.attach(host)
        attachListener(listener)
    }

    override fun onAttached() {
        listener.become(this)
    }

    override fun loadHttpRequest(httpRequest: HttpRequest) {
        webViewClient.loadHttpRequest(webView, httpRequest)
    }

    override fun dispatchHttpRequest(httpRequest: HttpRequest) {
        host.viewModel.onHttpRequest(httpRequest)
    }

    override fun addJavascriptInterface(
        bridge: Any,
        interfaceName: String
    ) {
        webView.addJavascriptInterface(bridge, interfaceName)
    }

    override fun removeJavascriptInterface(interfaceName: String) {
        webView.removeJavascriptInterface(interfaceName)
    }

    override fun showWebView() {
        appWebViewContainer.addView(webView)
        // Right after the view is inserted, the view model learns whether a page has been loaded
        // yet.
        host.viewModel.webViewState.updateHasNoUrl(hasNoUrl)
    }

    override fun detachWebView() {
        // Only unhooks the listeners and removes the view, keeping it alive. onDetach also clears
        // interceptors and destroys it.
        webViewClient.setListener(null)
        webViewChromeClient.listener = null
        appWebViewContainer.removeView(webView)
    }

    override fun onDetach() {
        webViewClient.setListener(null)
        webViewChromeClient.listener = null
        webViewClient.clearInterceptors()
        webView.destroy()
        super.onDetach()
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // A failure while restoring saved state is logged and then ignored. A null bundle restores
        // nothing.
        runCatching {
            savedInstanceState?.let { webView.restoreState(it) }
        }.exceptionOrNull()?.let { ErrorReporter.logException(it) }
    }

    fun hasPaymentUrlInHistory(): Boolean {
        val historyList = webView.copyBackForwardList()
        // Scans every back-forward entry. For example, a history of three pages where only the
        // second starts with the payment root gives true.
        return (0 until historyList.size).any { index ->
            val item = historyList.getItemAtIndex(index)
            val url = item.url

            paymentUrlMatcher.matches(url)
        }
    }

    override fun goBackOr(action: () -> Unit) {
        // Steps back inside the web view when it can, and runs the fallback action only at the
        // start of its history.
        if (webView.canGoBack()) webView.goBack() else action()
    }

    private fun createWebView(): WebView {
        return webViewCreator.create(
            webViewClient = webViewClient,
            webViewChromeClient = webViewChromeClient,
            context = context,
            webViewListener = listener
        )
    }

    override fun evaluateJavascript(
        it: String,
        callback: (String) -> Unit
    ) {
        // The page's result string is passed straight to the callback.
        webView.evaluateJavascript(it) { result ->
            callback(result)
        }
    }

    override fun setUrlHandler(handler: (Uri) -> Boolean) {
        webViewClient.setUriHandler(handler)
    }

    override fun clearHistory() {
        webView.clearHistory()
    }

    override fun showError(errorUiModel: WebViewErrorUiModel) {
        listener.showError(errorUiModel)
    }

    override fun setLoadingOverlayVisible(visible: Boolean) {
        host.binding.loadingOverlayLayout.setVisibleOrGone(visible)
    }

    override fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    override fun setProgressVisible(visible: Boolean) {
        progressBar.setVisibleOrGone(visible)
    }

    fun showOverlayError(errorUiModel: WebViewErrorUiModel) {
        // The retry button calls back into the listener, which reloads the page and notifies the
        // view model.
        overlayInfoUiComponent.showErrorWithRetry(
            title = errorUiModel.title,
            message = errorUiModel.message,
            listener::onOverlayRetryButtonClicked
        )
    }

    fun reportError(error: String) {
        // Goes through the listener's onError overload, which takes a nullable message and reports
        // the code as -1.
        listener.onError(error)
    }

    private fun attachListener(listener: WebViewListener) {
        webViewClient.setListener(listener)
        webViewChromeClient.listener = listener
    }

    override fun reload() {
        // Reloads by loading the current URL again. With no URL, nothing happens.
        webView.url?.let {
            Logger.debug("Reload url: $it")
            webView.loadUrl(it)
        }
    }

    override fun showErrorPage(code: Int, message: String) {
        // Only the message feeds the alert model, which the host view model then shows.
        val errorUiModel = webViewErrorUiModelFactory.toAlertUiModel(message)
        host.viewModel.showError(errorUiModel)
    }

    /** For the check-in kit's WebViewUiComponent.requiredFlags: none of its own. */
    companion object { @JvmField val requiredFlags = 0 }
}
