package app.webview

/** A screen whose WebView page scripts can reach through bridges, each under its own name. */
interface WebHost {
    fun attachBridge(bridge: WebBridge, interfaceName: String)

    /** Removes the bridge attached under interfaceName. */
    fun removeJavascriptInterface2(interfaceName: String)
}
