package app.webview.host

/** A screen whose WebView page scripts can reach through objects added under a name. */
interface WebHost {
    fun addJavascriptInterface(bridge: Any, interfaceName: String)

    /** Removes the object added under interfaceName. */
    fun removeJavascriptInterface(interfaceName: String)
}
