package norrino

import app.navigation4.WebViewComponent
import app.navigation4.WebViewPresenter
import app.ui.lifecycle.UiComponent

class NorriNoWebViewPresenter(
    val defaultWebViewClientUiComponent: WebViewPresenter,
    val uiController: NorriNoWebController,
) : UiComponent<NorriNoWebHost>(),
    WebViewComponent by defaultWebViewClientUiComponent {

    /**
     * Listener wiring needs the host, so it follows super.attachHost.
     */
    override fun attachHost(host: NorriNoWebHost) {
        super.attachHost(host)
        defaultWebViewClientUiComponent.attachWithListener(host, uiController)
    }

    override fun onAttached() {
        uiController.attachUiComponent(this)
    }

    /**
     * The JavaScript bridge is removed first, then the default component detaches, and the base
     * detaches last.
     */
    override fun onDetach() {
        uiController.detachBridge()
        defaultWebViewClientUiComponent.onDetach()
        super.onDetach()
    }

    fun handleJavascript(message: String?) {
        defaultWebViewClientUiComponent.reportError(message)
    }
}
