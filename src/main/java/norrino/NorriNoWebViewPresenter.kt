/*
 * Destination finder web view component. It delegates web view operations to the default presenter
 * and links that presenter with the controller as its listener. On detach, the message bridge is
 * removed first, then the default presenter and the base class detach.
 */
package norrino

import app.navigation4.WebViewComponent
import app.navigation4.WebViewPresenter
import app.ui.lifecycle.UiComponent
import webbridge.WebBridge

class NorriNoWebViewPresenter(
    val defaultWebViewClientUiComponent: WebViewPresenter,
    val uiController: NorriNoWebController,
) : UiComponent<NorriNoWebHost>(),
    WebViewComponent by defaultWebViewClientUiComponent {

    override fun attachHost(host: NorriNoWebHost) {
        super.attachHost(host)
        defaultWebViewClientUiComponent.attachWithListener(host, uiController)
    }

    override fun onAttached() {
        uiController.attachUiComponent(this)
    }

    override fun onDetach() {
        uiController.detachBridge()
        defaultWebViewClientUiComponent.onDetach()
        super.onDetach()
    }

    /* The screen's calls: the page's bridges, a script to run, the release with the view. */
    fun addWebMessageBridge(bridge: WebBridge, interfaceName: String) = addJavascriptInterface(bridge, interfaceName)

    fun removeWebMessageBridge(interfaceName: String) = removeJavascriptInterface(interfaceName)

    fun evaluateScript(script: String) = evaluateJavascript(script) {}

    /**
     * Runs the same teardown as a lifecycle detach, including removing the bridge.
     */
    fun release() = onDetach()

    /**
     * A null message is reported as an empty error string.
     */
    fun handleJavascript(message: String?) {
        defaultWebViewClientUiComponent.reportError(message.orEmpty())
    }
}
