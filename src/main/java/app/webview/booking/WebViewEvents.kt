/*
 * Callbacks for web view errors, completion and outgoing HTTP requests.
 */
package app.webview.booking

import http.HttpRequest

interface WebViewEvents {
    fun onError(message: String)
    fun onFinished()
    fun onHttpRequest(httpRequest: HttpRequest)
}
