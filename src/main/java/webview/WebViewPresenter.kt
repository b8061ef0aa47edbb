package webview

import webmessage.WebMessageBridge

/** The web view client of a web view screen, as the screen drives it. */
interface WebViewPresenter {
    /** [handler] decides for each URL the page opens whether the app handles it (true) or the web view loads it. */
    fun setUrlHandler(handler: (String) -> Boolean)

    /** Adds the client itself to the web view as a JavaScript interface under [interfaceName]. */
    fun attachInterface(interfaceName: String)

    /** Adds [webMessageBridge] to the web view as a JavaScript interface under [interfaceName]. */
    fun attachWebMessageBridge(webMessageBridge: WebMessageBridge, interfaceName: String)

    /** Removes the interfaces and stops the web view; called when the screen's view goes. */
    fun release()
}
