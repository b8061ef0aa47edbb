package webbridge

/** A screen whose page talks to the app through named JavaScript bridges. */
interface WebHost {
    fun addWebMessageBridge(webMessageBridge: WebBridge, interfaceName: String)
    fun removeWebMessageBridge(interfaceName: String)
    fun addJavascriptInterface(bridge: WebBridge, interfaceName: String) = addWebMessageBridge(bridge, interfaceName)
    fun removeJavascriptInterface(interfaceName: String) = removeWebMessageBridge(interfaceName)
}
