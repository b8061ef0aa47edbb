/*
 * Callbacks for a crashed renderer and for load errors, with or without a code.
 */
package app.navigation4

import android.webkit.WebView

interface WebViewErrorListener {

    fun onRenderProcessGone(crashedWebView: WebView?)

    fun onError(code: Int, message: String)

    fun onError(message: String?)
}
