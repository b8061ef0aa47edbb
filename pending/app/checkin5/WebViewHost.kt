package app.checkin5

import android.webkit.WebView
import app.navigation4.WebViewEvents
import app.webview.camera.CameraPermissionsHost
import app.navigation4.WebHost
import http.HttpRequest
import app.webview.upload.ImageUploadHost

/**
 * Combines the web view events, image upload, camera permission and web host contracts. viewModel
 * holds the check-in state that WebViewPresenter reads.
 */
interface WebViewHost : WebViewEvents, ImageUploadHost, CameraPermissionsHost, WebHost {
    val viewModel: CheckInViewModel
    fun onPageLoaded(url: String)
    fun onPageFinishedView(view: WebView?, url: String?)
    fun loadUrl()
    fun shouldOverrideUrl(url: String?): Boolean
    fun onSessionReceived(sessionId: String)
    fun showErrorMessage(message: String)
    fun onPageNavigation(view: WebView, url: String)
    fun handleHttpRequest(httpRequest: HttpRequest)
}
