package navigation

import android.net.Uri
import bridge.WebBridge

/** The web view component of a sub page as its fragment and base (IxbeRio) use it. */
interface UiComponent {
    fun onViewDestroyed()
    fun setUrlHandler(handler: (Uri) -> Boolean)
    fun addJavascriptInterface(interfaceName: String)
    fun addWebMessageBridge(webMessageBridge: WebBridge, interfaceName: String)
    fun removeJavascriptInterface(interfaceName: String)
    fun canGoBack(): Boolean
}
