/*
 * Lists the web view calls that a booking page makes on its component: showing, loading,
 * dispatching and reloading pages, adding, removing and evaluating scripts, clearing history,
 * restoring saved state, going back, detaching the view and the error and loading overlays.
 */
package app.webview.booking

import android.net.Uri
import android.os.Bundle
import app.webview.error.WebViewErrorUiModel
import http.HttpRequest

/** A page's own web view component over the kit's (written from its implementer, BookingWebPresenter). */
interface WebViewUiComponent {
    fun removeJavascriptInterface2(interfaceName: String)
    fun showWebView()
    fun setUrlHandler(handler: (Uri) -> Boolean)
    fun addJavascriptInterface2(bridge: Any, interfaceName: String)
    fun reload()
    fun clearHistory2()
    fun restoreState2(savedInstanceState: Bundle?)
    fun showErrorOverlay(errorUiModel: WebViewErrorUiModel)
    fun isLoadingOverlayVisible(): Boolean
    fun dispatchHttpRequest(httpRequest: HttpRequest)
    fun loadHttpRequest(httpRequest: HttpRequest)
    fun detachWebView()
    fun goBackOr(action: () -> Unit)
    fun evaluateJavascript2(it: String, callback: (String) -> Unit)
}
