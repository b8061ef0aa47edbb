package profileoverview

import databinding.ComponentWebViewBinding
import webmessage.WebMessageBridge

/**
 * The profile overview screen as its web view client component sees it: the web view component
 * of its layout, and the callbacks the component reports page events through.
 */
interface ProfileOverviewWebView {
    fun getComponentWebView(): ComponentWebViewBinding

    /** A JavaScript interface of this name is to be attached to the page. */
    fun onInterfaceAttached(interfaceName: String)

    /** The page's web message bridge is ready under this interface name. */
    fun onWebMessageBridgeReady(webMessageBridge: WebMessageBridge, interfaceName: String)

    fun onLoadStarted()

    /** The page asked to be loaded again. */
    fun onPageReload()
}
