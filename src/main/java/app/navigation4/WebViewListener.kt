/*
 * The full set of web view callbacks a listener must handle. It adds page lifecycle, URL override,
 * permission, file chooser, progress and header-load events to the error callbacks it inherits.
 */
package app.navigation4

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

interface WebViewListener : WebViewErrorListener {

    fun onPageCommitVisible(url: String)

    fun onPageStarted(view: WebView, url: String)

    fun shouldOverrideUrlLoading(url: String?): Boolean

    fun onPermissionRequest(request: PermissionRequest)

    fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean

    fun onPageFinished(view: WebView, url: String)

    fun onProgressChanged(newProgress: Int)

    fun onLoadWithHeaders(url: String?, headers: MutableMap<String, String>?)
}
