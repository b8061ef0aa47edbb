/*
 * A WebViewClient that passes page lifecycle callbacks to one optional WebViewListener, reports
 * load and SSL errors, and decides where each navigation goes. Link navigations go through
 * shouldOverrideUrlLoading to handleUrlOverride. That method first offers the URI to the app's
 * uriHandler, then asks the link router whether it leaves trusted for untrusted, and otherwise
 * loads it itself with airline parameters via dispatchRequest. Resource loads pass through the
 * interceptor list, where the first matching interceptor may supply the response. The listener and
 * the URI handler are set after construction; when they are null, events are dropped.
 */
package app.webview3

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.airline.AirlineUriParameters
import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import app.config5.TechConfig
import http.HttpRequest
import app.interception.ResponseInterceptor
import app.logging.Logger
import app.logging2.ErrorReporter
import app.navigation4.WebViewLinkRouter
import app.navigation4.WebViewListener
import com.ixlelia.lhgroupapp.webview.client.MainWebViewClientError
import com.ixlelia.lhgroupapp.webview.client.WebviewSSLError

class WebViewNavigationClient(
    private val techConfig: TechConfig,
    private val linkDispatcher: WebViewLinkRouter,
    private val airlineSpecificUriParameters: AirlineUriParameters,
    private val technicalTracker: AnalyticsListener,
) : WebViewClient() {
    /**
     * Every callback reaches this through ?., so while it is null, lifecycle and error events are
     * silently lost.
     */
    private var listener: WebViewListener? = null
    private val interceptors = mutableListOf<ResponseInterceptor>()
    /**
     * Returning true claims the URI for the app, so handleUrlOverride neither logs a transition
     * nor loads it.
     */
    private var uriHandler: ((Uri) -> Boolean)? = null

    fun clearInterceptors() = interceptors.clear()

    override fun doUpdateVisitedHistory(webView: WebView, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(webView, url, isReload)
        // History updates reach the listener as onPageCommitVisible with the new URL.
        listener?.onPageCommitVisible(url)
    }

    fun loadHttpRequest(webView: WebView?, httpRequest: HttpRequest) {
        dispatchRequest(webView, httpRequest)
    }

    fun setListener(listener: WebViewListener?) {
        this.listener = listener
    }

    fun setUriHandler(uriHandler: ((Uri) -> Boolean)?) {
        this.uriHandler = uriHandler
    }

    override fun onPageFinished(
        webView: WebView,
        url: String,
    ) {
        super.onPageFinished(webView, url)
        listener?.onPageFinished(webView, url)
    }

    override fun onPageStarted(
        webView: WebView,
        url: String,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(webView, url, favicon)
        listener?.onPageStarted(webView, url)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        // With no current URL, an empty Uri is used, and its host is null. A subresource then
        // counts as same-host only if its own host is also null.
        val url =
            view.url?.let { Uri.parse(it) }
                ?: Uri.parse("")
        // Only main-frame or same-host failures are reported. For example, a failed image from
        // another host is just logged and tracked with its host and error code.
        if (request.isForMainFrame || request.url.host == url.host) {
            reportLoadError(request, error)
        } else {
            Logger.warn("Ignoring error for url: ${request.url}")
            technicalTracker.onEvent(TrackingEvent.WebViewErrorHandlingEvent(request.url.host, error.errorCode))
        }
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        // In debug mode every certificate error is accepted. Otherwise the base class cancels the
        // load, and the listener gets code -1 with the error text, or empty text when the error is
        // null.
        if (techConfig.debugMode) {
            handler?.proceed()
        } else {
            super.onReceivedSslError(view, handler, error)
            Logger.debug("onReceivedSslError $error")
            ErrorReporter.report(WebviewSSLError(error))
            listener?.onError(-1, error?.toString() ?: "")
        }
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?,
    ): Boolean {
        super.onRenderProcessGone(view, detail)
        listener?.onRenderProcessGone(view)
        // Returning true keeps the app process alive after the renderer dies, and the listener
        // receives the affected view.
        return true
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        // The listener sees each resource URL and its headers before any interceptor runs; this
        // callback runs off the UI thread.
        listener?.onLoadWithHeaders(request?.url?.toString(), request?.requestHeaders)
        // Only the first matching interceptor is asked. If there is no match, or it returns null,
        // the base class loads the resource normally.
        return interceptors.firstOrNull { it.matches(request) }?.intercept(request)
            ?: super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ) = handleUrlOverride(view, request.url)

    private fun buildRequest(uri: Uri) =
        airlineSpecificUriParameters
            .withAirlineParameters(uri)
            .let(HttpRequest::GetRequest)

    /**
     * The URL of the current back/forward entry, or null when the history is empty.
     */
    private fun currentUri(view: WebView): Uri? = view.copyBackForwardList().currentItem?.url?.let { Uri.parse(it) }

    /**
     * A null handler or a false result both mean the app did not take the URI.
     */
    private fun isHandledByApp(uri: Uri) = uriHandler?.invoke(uri) == true

    private fun reportLoadError(
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        val message =
            "onReceivedError failing Url: ${request.url} " +
                "errorCode: ${error.errorCode} " +
                "description: ${error.description}"
        Logger.debug(message)

        val mainWebViewError = MainWebViewClientError(message)
        ErrorReporter.report(mainWebViewError)
        listener?.onError(error.errorCode, error.description.toString())
    }

    private fun dispatchRequest(
        webView: WebView?,
        httpRequest: HttpRequest,
    ) {
        // A GET loads with its headers, while a payment payload is posted as a body; a null
        // webView does nothing.
        when (httpRequest) {
            is HttpRequest.GetRequest -> webView?.loadUrl(httpRequest.url, httpRequest.headers)
            is HttpRequest.PaymentConfirmationPayload -> {
                webView?.postUrl(httpRequest.url, httpRequest.body)
            }
        }
    }

    private fun handleUrlOverride(
        webView: WebView?,
        targetUri: Uri,
    ): Boolean {
        // This is null when the view is null or has no history, and the router receives that null.
        val currentUri = webView?.let(::currentUri)
        when {
            isHandledByApp(targetUri) -> {
                Logger.info("WebView flow: Uri handled by app detected - passing control to the app: $currentUri -> $targetUri")
            }
            linkDispatcher.isTrustedToUntrusted(currentUri, targetUri) -> {
                // Trusted->non-trusted transition: not loaded in this WebView
            }
            else -> {
                Logger.info("WebView flow: No trusted->non-trusted transition detected - staying in webView: $currentUri -> $targetUri")
                // The target is loaded again as a fresh GET with airline parameters in the same
                // view, rather than by the WebView's own navigation.
                buildRequest(targetUri).let { dispatchRequest(webView, it) }
            }
        }
        // This is true in every branch, so the WebView never loads the original navigation itself.
        return true
    }
}
