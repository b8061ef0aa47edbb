/*
 * Title and message for a web view error, with a default reason text.
 */
package app.webview.error

data class WebViewErrorUiModel(
    val title: String,
    val message: String,
    val reason: String = UnhandledWebViewMessage.toString()
)
