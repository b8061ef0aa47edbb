/*
 * Builds the check-in web view screen's UI. It delegates `WebViewClientUiComponent` to the default
 * client component and ties the image upload, camera permission and info overlay components to the
 * same host. `onAttached` hands this component to the presenter, and `attach(host)` stores the
 * host, links the client component with the presenter as listener, attaches the helpers and starts
 * observing view model events and error models. Errors return from the presenter as a retry or a
 * close overlay, whose buttons call `onRetry` or `onOverlayCloseButtonClicked`.
 */
package app.checkin5

import androidx.activity.result.ActivityResult
import app.events.PublishEvent
import app.navigation4.DefaultWebViewClientUiComponent
import app.navigation4.WebViewClientUiComponent
import app.navigation4.WebViewDefaultPresenter
import app.ui.lifecycle.UiComponent
import app.infooverlay.InfoOverlayPresenter
import app.webview.camera.WebViewCameraPermissionsUiComponent
import app.webview.error.WebViewErrorUiModel
import app.webview.upload.WebViewImageUploadUiComponent

/**
 * Interface members not overridden here go straight to `defaultWebViewClientUiComponent`;
 * `showWebViewError` is overridden so errors pass through the presenter.
 */
class WebViewUiComponent(
    protected open val uiController: WebViewPresenter,
    val defaultWebViewClientUiComponent: DefaultWebViewClientUiComponent,
    private val webViewImageUploadUiComponent: WebViewImageUploadUiComponent,
    private val webViewCameraPermissionsUiComponent: WebViewCameraPermissionsUiComponent,
    private val overlayInfoUiComponent: InfoOverlayPresenter
) : UiComponent<WebViewHost>(), WebViewClientUiComponent by defaultWebViewClientUiComponent {

    companion object {
        @JvmField
        val requiredFlags = InfoOverlayPresenter.requiredFlags or
                WebViewCameraPermissionsUiComponent.requiredFlags or
                WebViewImageUploadUiComponent.requiredFlags or
                DefaultWebViewClientUiComponent.requiredFlags or
                WebViewCameraPermissionsUiComponent.requiredFlags or
                WebViewImageUploadUiComponent.requiredFlags or
                WebViewDefaultPresenter.requiredFlags
    }

    override fun onAttached() {
        uiController.attach(this)
    }

    override fun onDetach() {
        // Runs first so the presenter can still reach the host's view model through this component
        // before the client component and the base class detach.
        uiController.dismissController()
        defaultWebViewClientUiComponent.onDetach()
        super.onDetach()
    }

    override fun showWebViewError(errorUiModel: WebViewErrorUiModel) {
        uiController.showError(errorUiModel)
    }

    fun attach(
        host: WebViewHost
    ) {
        super.attachHost(host)
        // The presenter is registered as listener, so web view client callbacks arrive at
        // `WebViewPresenter`.
        defaultWebViewClientUiComponent.attachWithListener(host, uiController)
        webViewImageUploadUiComponent.attach(host)
        webViewCameraPermissionsUiComponent.attach(host)
        // The overlay component needs the host before `showRetryError` or `showCloseError` can use
        // it.
        overlayInfoUiComponent.attach(host)
        observeEvents()
    }

    private fun observeEvents() {
        host.viewModel
            .webViewEvents
            .observe(host.lifecycleOwner, WebViewEventObserver(uiController))
        // Each error UI model emitted by the view model goes to `showWebViewError`, and from there
        // to the presenter's `showError`.
        host.viewModel.getUiModel().observe(host.lifecycleOwner) { showWebViewError(it) }
    }

    fun onActivityResult(activityResult: ActivityResult) {
        // Activity results are passed on so the image upload component can complete a pending file
        // chooser.
        webViewImageUploadUiComponent.onActivityResult(activityResult)
    }

    fun onPermissionsResult(permissions: Map<String, Boolean>) {
        webViewCameraPermissionsUiComponent.onPermissionsResult(permissions)
    }

    fun showRetryError(errorUiModel: WebViewErrorUiModel) {
        // Pressing retry calls `onRetry` on the presenter, which resets state and reloads the URL.
        overlayInfoUiComponent.showErrorWithRetry(errorUiModel.title, errorUiModel.message) {
            uiController.onRetry()
        }
    }

    fun showCloseError(errorUiModel: WebViewErrorUiModel) {
        overlayInfoUiComponent.showErrorWithClose(
            errorUiModel.title,
            errorUiModel.message,
            OverlayCloseAdapter(uiController)
        )
    }

    private class WebViewEventObserver(
        private val presenter: WebViewPresenter
    ) : (PublishEvent<WebViewAction>?) -> Unit {
        override operator fun invoke(webViewAction: PublishEvent<WebViewAction>?) {
            // Events whose `contentIfNotHandled` is null are skipped, as are null events.
            webViewAction?.contentIfNotHandled?.let {
                presenter.onEvent(it)
            }
        }
    }

    /**
     * Passed as the close action, so closing the overlay cancels the check-in process through the
     * presenter.
     */
    private class OverlayCloseAdapter(private val receiver: WebViewPresenter) : () -> Unit {
        override operator fun invoke() = receiver.onOverlayCloseButtonClicked()
    }
}
