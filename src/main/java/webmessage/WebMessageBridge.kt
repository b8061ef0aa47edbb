package webmessage

import android.webkit.JavascriptInterface

/**
 * The object a web page posts its messages to: added to a web view as a JavaScript interface
 * under a name, it hands every message the page posts to [onMessage].
 */
open class WebMessageBridge(private val onMessage: (String) -> Unit) {

    @JavascriptInterface
    fun postMessage(message: String) {
        onMessage(message)
    }
}
