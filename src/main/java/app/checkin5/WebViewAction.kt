/*
 * Commands for a web view: load an HTTP request or post a message string.
 */
package app.checkin5

import http.HttpRequest

sealed class WebViewAction {
    data class LoadRequest(val request: HttpRequest) : WebViewAction()
    data class SendWebMessage(val message: String) : WebViewAction()
}
