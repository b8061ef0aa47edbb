package app.webview.bridge

/** An object that page JavaScript reaches under an interface name and sends its messages to. */
interface WebBridge {
    /** A message from the page; called on a WebView background thread. */
    fun postMessage(message: String?)
}
