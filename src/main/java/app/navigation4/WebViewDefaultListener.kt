/*
 * Gives the default reactions to web view events: it keeps multiple windows off, injects per-URL
 * scripts, shows load progress and turns errors into an error page. Permission requests are
 * denied, and file chooser requests are declined. Every callback that touches the UI goes through
 * uiComponent, so a presenter must be set through become or attachWebViewClient first. An overlay
 * retry reloads the page and tells the host view model.
 */
package app.navigation4

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.analytics.AnalyticsTracker
import app.webview.error.WebViewErrorUiModel
import cssinjection.CssInjections
import uicomponent.UiComponentHolder

open class WebViewDefaultListener(
    private val cssInjections: CssInjections,
    private val trackingManager: AnalyticsTracker
) : UiComponentHolder<WebViewPresenter>(), WebViewListener {
    override fun onPageCommitVisible(url: String) {}
    override fun onLoadWithHeaders(url: String?, headers: MutableMap<String, String>?) {}

    override fun onPageStarted(view: WebView, url: String) {
        // This is set again at each page start, so every page loads with multiple-window support
        // turned off.
        view.settings.setSupportMultipleWindows(false)
        // The script is injected at both start and finish, so it applies early and again once the
        // page has completed.
        loadOverlayCss(url)
    }

    /**
     * Returning false lets the web view load every URL itself.
     */
    override fun shouldOverrideUrlLoading(url: String?): Boolean = false
    override fun onPermissionRequest(request: PermissionRequest) {
        request.deny()
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        loadOverlayCss(url)
    }

    override fun onProgressChanged(newProgress: Int) {
        uiComponent.apply {
            // Below 100 the bar and overlay both show, and at 100 both hide. For example, 40 shows
            // them and 100 hides them.
            setProgressVisible(newProgress < 100)
            setLoadingOverlayVisible(newProgress < 100)
            setProgress(newProgress)
        }
    }

    override fun onRenderProcessGone(crashedWebView: WebView?) {
        // After a render process crash, the host screen is popped off the back stack.
        uiComponent.host.popBackStack()
    }

    override fun onError(message: String?) {
        // A null message becomes empty, and -1 stands in for the missing code.
        onError(-1, message.orEmpty())
    }

    override fun onError(code: Int, message: String) {
        uiComponent.showErrorPage(code, message)
        trackingManager.trackShareClick()
    }

    fun onOverlayRetryButtonClicked() {
        with(uiComponent) {
            reload()
            host.viewModel.onRetry()
        }
    }

    fun showError(webViewErrorUiModel: WebViewErrorUiModel) {
        uiComponent.showOverlayError(webViewErrorUiModel)
    }

    private fun loadOverlayCss(url: String) {
        // If the script for a URL is empty, nothing is injected. Any result the script returns
        // goes to consume and is dropped.
        cssInjections.scriptFor(url).takeIf { it.isNotEmpty() }?.also { script ->
            uiComponent.evaluateJavascript(script, ::consume)
        }
    }

    private fun consume(it: String) {
        // ignored
    }

    /** The web view component this listener drives (it calls this when it is attached). */
    fun become(presenter: WebViewPresenter) = setUiComponent(presenter)

    /** The same, for screens' presenters that hand the component over themselves. */
    fun attachWebViewClient(presenter: WebViewPresenter) = setUiComponent(presenter)

    /** For the check-in kit's WebViewUiComponent.requiredFlags: none of its own. */
    companion object { @JvmField val requiredFlags = 0 }
}
