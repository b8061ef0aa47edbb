/*
 * Runs a web view screen by forwarding work to three wrapped components and a controller, while
 * app.navigation4.UiComponent is implemented by delegation to defaultWebViewClientUiComponent.
 * bindHost has to run before the forwarding methods, so that each wrapped component already has
 * the host. Activity results go to the image upload component, permission results to the camera
 * component, and errors to the controller.
 */
package app.webauth

import androidx.activity.result.ActivityResult
import app.ui.lifecycle.UiComponent
import app.webview.WebViewCameraPermissionsUiComponent
import app.webview.WebViewImageUploadUiComponent

/**
 * Presenter for components containing WebView.
 * Delegates all events/calls to wrapped ui component and ui controller.
 */
class WebViewPresenter(
    val defaultWebViewClientUiComponent: app.navigation4.WebViewPresenter,
    private val imageUploadUiComponent: WebViewImageUploadUiComponent,
    private val cameraPermissionsUiComponent: WebViewCameraPermissionsUiComponent,
    protected val uiController: TalleNex,
) : UiComponent<WebViewHost>(),
    app.navigation4.UiComponent by defaultWebViewClientUiComponent {

    override fun onAttached() {
        uiController.bindView(this)
    }

    /**
     * Teardown roughly reverses setup: the controller's state is cleared first, then the wrapped
     * client component detaches, and this component's own detach runs last.
     */
    override fun onDetach() {
        uiController.clearState()
        defaultWebViewClientUiComponent.onDetach()
        super.onDetach()
    }

    fun bindHost(host: WebViewHost) {
        super.attachHost(host)
        imageUploadUiComponent.attachHost(host)
        cameraPermissionsUiComponent.attachHost(host)
        // The controller is passed as the client component's listener, so this is the step that
        // links the web view client to uiController.
        defaultWebViewClientUiComponent.attachWithListener(host, uiController)
    }

    fun onActivityResult(activityResult: ActivityResult) {
        imageUploadUiComponent.handleActivityResult(activityResult)
    }

    fun onError2(message: String?) {
        uiController.onError(message)
    }

    fun onPermissionsResult(permissions: Map<String, Boolean>) {
        cameraPermissionsUiComponent.handlePermissions(permissions)
    }

    /**
     * Only the delegated client component reloads here, and no other state is reset.
     */
    fun onWebViewReady() {
        defaultWebViewClientUiComponent.reload()
    }
}
