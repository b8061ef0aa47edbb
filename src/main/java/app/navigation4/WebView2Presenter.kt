package app.navigation4

import android.net.Uri
import android.os.Bundle
import app.webview.error.WebViewErrorUiModel
import http.HttpRequest

/** What a screen and its presenters ask of the web view component ([WebViewPresenter]). */
interface WebView2Presenter {
    val hasNoUrl: Boolean
    fun attach(host: WebViewEvents)
    fun loadHttpRequest(httpRequest: HttpRequest)
    fun dispatchHttpRequest(httpRequest: HttpRequest)
    fun addJavascriptInterface(bridge: Any, interfaceName: String)
    fun removeJavascriptInterface(interfaceName: String)
    fun showWebView()
    fun detachWebView()
    fun onDetach()
    fun restoreState(savedInstanceState: Bundle?)
    fun goBackOr(action: () -> Unit)
    fun evaluateJavascript(it: String, callback: (String) -> Unit)
    fun setUrlHandler(handler: (Uri) -> Boolean)
    fun clearHistory()
    fun showError(errorUiModel: WebViewErrorUiModel)
    fun setLoadingOverlayVisible(visible: Boolean)
    fun setProgress(progress: Int)
    fun setProgressVisible(visible: Boolean)
    fun reload()
    fun showErrorPage(code: Int, message: String)

    /** An error to show over the page; screens that route errors elsewhere override it. */
    fun showWebViewError(errorUiModel: WebViewErrorUiModel) = showError(errorUiModel)
}

/* The names the screens' web view components use for the kit's pieces. */
typealias WebViewClientUiComponent = WebView2Presenter

typealias UiComponent = WebView2Presenter

typealias DefaultWebViewClientUiComponent = WebViewPresenter

typealias WebViewDefaultPresenter = WebViewDefaultListener
