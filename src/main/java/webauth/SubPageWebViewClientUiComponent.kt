/*
 * Combines a web view presenter, image upload and camera permission components, and the OneId
 * JavaScript bridge into one UiComponent for the sub page. bindHost attaches all of them to a host
 * that is both IxbeRio and WebViewHost, then shows the web view. Activity results and permission
 * results are forwarded to the upload and camera components, and the other calls go to the
 * presenter. onViewDestroyed detaches the bridge and the presenter.
 */
package webauth

import android.net.Uri
import androidx.activity.result.ActivityResult
import app.navigation4.WebViewPresenter
import app.webauth.OneIdJavascriptBridge
import app.webauth.WebViewHost
import app.webview.camera.WebViewCameraPermissionsUiComponent
import app.webview.upload.WebViewImageUploadUiComponent
import bridge.WebBridge
import com.ixlelia.lhgroupapp.webview.fragment.IxbeRio
import navigation.UiComponent

/**
 * The sub page's web view: the core web view component shown in the page's overlay, the image
 * upload and camera permission components, and the OneId message bridge.
 */
class SubPageWebViewClientUiComponent(
    private val webViewComponent: WebViewPresenter,
    private val imageUploadUiComponent: WebViewImageUploadUiComponent,
    private val cameraPermissionsUiComponent: WebViewCameraPermissionsUiComponent,
    private val oneIdJavascriptBridge: OneIdJavascriptBridge,
) : UiComponent {

    /**
     * The host must implement both interfaces. Its webViewEvents go to the presenter first, and
     * the bridge attaches only after showWebView.
     */
    fun <H> bindHost(host: H) where H : IxbeRio, H : WebViewHost {
        webViewComponent.attach(host.webViewEvents)
        imageUploadUiComponent.attach(host)
        cameraPermissionsUiComponent.attach(host)
        webViewComponent.showWebView()
        oneIdJavascriptBridge.attach(host)
    }

    fun load(request: http.HttpRequest) = webViewComponent.loadHttpRequest(request)

    fun onActivityResult(activityResult: ActivityResult) = imageUploadUiComponent.onActivityResult(activityResult)

    fun onPermissionsResult(permissions: Map<String, Boolean>) = cameraPermissionsUiComponent.onPermissionsResult(permissions)

    fun onError(message: String) = webViewComponent.reportError(message)

    fun onWebViewReady() = webViewComponent.reload()

    override fun onViewDestroyed() {
        // The bridge is detached before the presenter's onDetach, the reverse of the order in
        // bindHost.
        oneIdJavascriptBridge.detach()
        webViewComponent.onDetach()
    }

    override fun setUrlHandler(handler: (Uri) -> Boolean) = webViewComponent.setUrlHandler(handler)

    /**
     * Whatever name is given, the object added under it is always the OneId bridge.
     */
    override fun addJavascriptInterface(interfaceName: String) =
        webViewComponent.addJavascriptInterface(oneIdJavascriptBridge, interfaceName)

    /**
     * Other bridges use the same presenter call as the OneId bridge, each under its own name.
     */
    override fun addWebMessageBridge(webMessageBridge: WebBridge, interfaceName: String) =
        webViewComponent.addJavascriptInterface(webMessageBridge, interfaceName)

    override fun removeJavascriptInterface(interfaceName: String) =
        webViewComponent.removeJavascriptInterface(interfaceName)

    /** Goes back in the page's history and tells whether it could. */
    override fun canGoBack(): Boolean {
        // back becomes false only if goBackOr runs its fallback before returning, so a fallback
        // deferred to later would leave the answer true.
        var back = true
        webViewComponent.goBackOr { back = false }
        return back
    }
}
