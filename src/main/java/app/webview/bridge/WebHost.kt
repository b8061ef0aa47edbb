package app.webview.bridge

/** A screen whose WebView page scripts can reach through bridges, each under its own name. */
interface WebHost {
    fun addJavaScriptInterface(webMessageBridge: WebBridge, interfaceName: String)

    /** Removes the bridge added under interfaceName. */
    fun removeJavaScriptInterface(interfaceName: String)
}
