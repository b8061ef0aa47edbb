/*
 * Routes web view client and chrome callbacks for the check-in web view. As the `WebViewListener`,
 * it forwards commit, render-crash, progress, header and message-only errors to the default
 * presenter, file choosers to the image upload component and permission requests to the camera
 * component. Navigation start, URL overrides, coded errors and page finish go to the host.
 * `attach` wires the helpers, stores the component and attaches each non-null `checkInState`
 * controller to it. That controller also receives web messages and is loaded and cleared by
 * `dismissController`, while `showError` picks a close or retry overlay.
 */
package app.checkin5

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import ui.base.BasePresenter
import app.navigation4.WebViewDefaultPresenter
import app.navigation4.WebViewListener
import app.webview.camera.WebViewCameraPermissionsUiComponent
import app.webview.error.WebViewErrorUiModel
import app.webview.upload.WebViewImageUploadUiComponent
import com.ixlelia.lhgroupapp.checkin.data.CheckInError
import uicomponent.UiComponentHolder

class WebViewPresenter(
    private val defaultWebViewClientUiController: WebViewDefaultPresenter,
    private val webViewImageUploadUiComponent: WebViewImageUploadUiComponent,
    private val webViewCameraPermissionsUiComponent: WebViewCameraPermissionsUiComponent,
) : UiComponentHolder<WebViewUiComponent>(), WebViewListener {

    companion object {
        /**
         * Bitwise OR of the helpers' flags, so one value carries every flag those three parts
         * list.
         */
        @JvmField
        val requiredFlags = WebViewCameraPermissionsUiComponent.requiredFlags or
                WebViewImageUploadUiComponent.requiredFlags or
                WebViewDefaultPresenter.requiredFlags
    }

    override fun onPageCommitVisible(url: String) {
        defaultWebViewClientUiController.onPageCommitVisible(url)
    }

    override fun onPageStarted(view: WebView, url: String) {
        uiComponent.host.onPageNavigation(view, url)
    }

    override fun onRenderProcessGone(crashedWebView: WebView?) {
        defaultWebViewClientUiController.onRenderProcessGone(crashedWebView)
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        return uiComponent.host.shouldOverrideUrl(url)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        return webViewImageUploadUiComponent.onShowFileChooser(filePathCallback, fileChooserParams)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        webViewCameraPermissionsUiComponent.requestPermissions(request)
    }

    override fun onError(code: Int, message: String) {
        // Only the message is passed on; the error code is not consulted.
        uiComponent.host.showErrorMessage(message)
    }

    override fun onPageFinished(view: WebView, url: String) {
        // The default presenter handles the finished page first, then the host is told.
        defaultWebViewClientUiController.onPageFinished(view, url)
        uiComponent.host.onPageFinishedView(view, url)
    }

    override fun onProgressChanged(newProgress: Int) {
        defaultWebViewClientUiController.onProgressChanged(newProgress)
    }

    override fun onLoadWithHeaders(url: String?, headers: MutableMap<String, String>?) {
        defaultWebViewClientUiController.onLoadWithHeaders(url, headers)
    }

    override fun onError(message: String?) {
       // This message-only overload goes to the default presenter, while the coded overload above
       // goes to the host.
       defaultWebViewClientUiController.onError(message)
    }

    fun attach(uiComponent: WebViewUiComponent) {
        defaultWebViewClientUiController.attachWebViewClient(uiComponent.defaultWebViewClientUiComponent)
        webViewImageUploadUiComponent.attach(uiComponent.host)
        webViewCameraPermissionsUiComponent.attach(uiComponent.host)
        // The component is stored before observing, because LiveData may deliver a current
        // controller as soon as it is registered, and `attachController` reads `uiComponent`.
        super.setUiComponent(uiComponent)
        // Each check-in state value is a controller that is attached to this component. A null
        // value delivered here is ignored.
        uiComponent.host.viewModel.checkInState.observe(uiComponent.host.lifecycleOwner) {
            it?.let { controller -> attachController(controller) }
        }
    }

    private fun attachController(controller: BasePresenter) {
        controller.attach(uiComponent)
    }

    fun onEvent(event: WebViewAction) {
        when (event) {
            is WebViewAction.LoadRequest -> uiComponent.host.handleHttpRequest(event.request)
            is WebViewAction.SendWebMessage -> {
                // The message goes to whichever controller is current; with no controller it is
                // dropped.
                val controller = uiComponent.host.viewModel.checkInState.value
                controller?.sendWebMessage(event.message)
            }
        }
    }

    fun dismissController() {
        // Skips all work when no component has been set, since the steps below read it.
        if (hasUiComponent()) {
            val controller = uiComponent.host.viewModel.checkInState.value
            controller?.load()
            // The outgoing controller gets `load()` before the state is cleared; the observer set
            // in `attach` ignores the resulting null.
            uiComponent.host.viewModel.updateCheckInState(null)
        }
    }

    fun onOverlayCloseButtonClicked() {
        uiComponent.host.viewModel.onCancelProcess()
    }

    fun onRetry() {
        with(uiComponent.host) {
            // The view model state is reset before the host loads the URL again.
            viewModel.resetState()
            loadUrl()
        }
    }

    fun showError(errorUiModel: WebViewErrorUiModel) {
        // Example: a reason equal to `CheckInError.CheckInWindowClosed.toString()` gets a close
        // overlay; any other reason, including null, falls through to the retry overlay.
        when {
            isCheckInNotPossible(errorUiModel) -> {
                uiComponent.showCloseError(errorUiModel)
            }
            isCheckInWindowClosed(errorUiModel) -> {
                uiComponent.showCloseError(errorUiModel)
            }
            else -> {
                uiComponent.showRetryError(errorUiModel)
            }
        }
    }

    private fun isCheckInNotPossible(errorUiModel: WebViewErrorUiModel): Boolean {
        // Matches only when `reason` is exactly the text produced by `toString()` of
        // `CheckInError.CheckInNotPossible`.
        return errorUiModel.reason == CheckInError.CheckInNotPossible.toString()
    }

    private fun isCheckInWindowClosed(errorUiModel: WebViewErrorUiModel): Boolean {
        return errorUiModel.reason == CheckInError.CheckInWindowClosed.toString()
    }
}
