package app.navigation4

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/** Builds the component's web view: the kit's settings and downloads (setupWebView) and its two clients. */
class WebViewCreator {
    fun create(
        webViewClient: WebViewClient,
        webViewChromeClient: WebChromeClient,
        context: Context,
        webViewListener: WebViewListener?,
    ): WebView = WebView(context).apply {
        setupWebView(webViewListener)
        this.webViewClient = webViewClient
        this.webChromeClient = webViewChromeClient
    }
}
