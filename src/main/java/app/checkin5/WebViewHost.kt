/*
 * Declares the screen that hosts the check-in web view. It combines the web view event, image
 * upload, camera permission and web host roles, and narrows `viewModel` to `CheckInViewModel`. It
 * adds page callbacks, URL loading, error display, HTTP request handling, JavaScript interface
 * management, document scanning and external links, which `WebViewPresenter` and
 * `WebViewUiComponent` call.
 */
package app.checkin5

import android.webkit.WebView
import app.navigation4.WebViewEvents
import app.webview.camera.CameraPermissionsHost
import app.navigation4.WebHost
import http.HttpRequest
import app.webview.upload.ImageUploadHost
import app.checkin.once.OnceCheckInListener

interface WebViewHost : WebViewEvents, ImageUploadHost, CameraPermissionsHost, WebHost {
    /**
     * Narrowing the type lets callers reach the check-in LiveData, such as `checkInState`, without
     * a cast.
     */
    override val viewModel: CheckInViewModel
    fun onPageLoaded(url: String)
    fun onPageFinishedView(view: WebView?, url: String?)
    fun loadUrl()
    fun shouldOverrideUrl(url: String?): Boolean
    fun onSessionReceived(sessionId: String)
    fun showErrorMessage(message: String)
    fun onPageNavigation(view: WebView, url: String)
    fun handleHttpRequest(httpRequest: HttpRequest)

    /** What the check-in web bridge (app.checkin.once.OnceCheckInWebBridge) asks of the screen. */
    val onceCheckInListener: OnceCheckInListener
    fun addJavascriptInterface(bridge: Any, interfaceName: String)
    fun removeJavascriptInterface(interfaceName: String)
    fun startDocumentScan(sessionId: String)
    fun openExternalLink(url: String)
}
