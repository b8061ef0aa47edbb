/*
 * Web view listener for the destination finder. It delegates every listener callback to the
 * default listener and only adds reporting each finished page's URL to the host. Attaching wires
 * the default client and the message bridge to the presenter's host. detachBridge unregisters the
 * bridge.
 */
package norrino

import android.webkit.WebView
import app.navigation4.WebViewDefaultListener
import app.navigation4.WebViewListener
import uicomponent.UiComponentHolder

class NorriNoWebController(
    private val defaultWebViewClientUiController: WebViewDefaultListener,
    private val norriNoWebMessageUiController: NorriNoWebBridge,
) : UiComponentHolder<NorriNoWebViewPresenter>(),
    WebViewListener by defaultWebViewClientUiController {

    override fun onPageFinished(
        view: WebView,
        url: String,
    ) {
        defaultWebViewClientUiController.onPageFinished(view, url)
        uiComponent.host.showUrl(url)
    }

    override fun attachUiComponent(uiComponent: NorriNoWebViewPresenter) {
        defaultWebViewClientUiController.attachWebViewClient(uiComponent.defaultWebViewClientUiComponent)
        norriNoWebMessageUiController.attach(uiComponent.host)
        setUiComponent(uiComponent)
    }

    fun detachBridge() {
        norriNoWebMessageUiController.detach()
    }
}
