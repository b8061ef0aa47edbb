/*
 * Forwards the web view's progress, permission and file chooser callbacks to a listener that can
 * be set or cleared at any time.
 */
package app.webview3

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.navigation4.WebViewListener

/** The web view's chrome callbacks (progress, permissions, file chooser) forwarded to [listener]. */
class AppWebChromeClient : WebChromeClient() {
    var listener: WebViewListener? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        listener?.onProgressChanged(newProgress)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // With no listener, the page's permission request is denied rather than left unanswered.
        listener?.onPermissionRequest(request) ?: request.deny()
    }

    /**
     * With no listener, false tells the WebView that this client will not call filePathCallback.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean = listener?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: false
}
