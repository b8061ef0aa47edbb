/*
 * Possible outcomes of handling an authorization URL, where only failure and success carry data.
 */
package app.webauth

import app.webview.HttpRequest

sealed class OneIdUrlResult {
    object UrlCancelled : OneIdUrlResult()
    object UrlPending : OneIdUrlResult()
    data class UrlFailure(val error: String) : OneIdUrlResult()
    data class UrlSuccess(val request: HttpRequest) : OneIdUrlResult()
}
