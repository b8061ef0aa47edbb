/*
 * Wraps a WebViewPresenter and passes most web view operations straight to it, while connecting a
 * WebViewController and an InfoOverlayPresenter to the same host. attachHost attaches the overlay
 * and the default presenter to the host, with the controller as the default presenter's listener.
 * onAttached registers this presenter with the controller, which binds its own collaborators to
 * it. Error overlays go in a loop: showErrorOverlay goes to the controller, which calls
 * showOverlay back here, and the overlay's buttons call controller handlers. Across saved state
 * the presenter also records whether a payment page was reached, and after a restore it reports an
 * interrupted payment flow.
 */
package app.webview.booking

import android.net.Uri
import android.os.Bundle
import app.logging3.CrashReporter
import app.navigation4.WebViewPresenter
import app.res.ResourceIds
import app.ui.lifecycle.UiComponent
import app.webview.error.WebViewErrorUiModel
import com.ixlelia.lhgroupapp.booking.result.BookingPaymentFlowInterruptedError
import http.HttpRequest
import app.infooverlay.InfoOverlayPresenter

/**
 * Presenter for Booking Web View.
 *
 *
 * Handles presentation logic for webpage load and error states.
 */
class BookingWebPresenter(
    defaultWebViewClientUiComponent: WebViewPresenter,
    uiController: WebViewController,
    overlayInfoUiComponent: InfoOverlayPresenter,
) :
    UiComponent<WebViewHost>(),
    WebViewUiComponent {
    /**
     * Target of most overrides below, and also read by WebViewController.attachUiComponent to bind
     * the default listener.
     */
    val defaultUiComponent: WebViewPresenter
    val uiController: WebViewController
    private val overlayInfoUiComponent: InfoOverlayPresenter
    override fun onAttached() {
        // The controller binds the default listener and the RefX bridge to this presenter and then
        // stores it, so the controller callbacks that use uiComponent rely on this call having
        // run.
        uiController.attachUiComponent(this)
    }

    override fun removeJavascriptInterface2(interfaceName: String) {
        defaultUiComponent.removeJavascriptInterface(interfaceName)
    }

    override fun showWebView() {
        defaultUiComponent.showWebView()
    }

    override fun attachHost(host: WebViewHost) {
        super.attachHost(host)
        overlayInfoUiComponent.attach(host)
        // Passing the controller as listener means that page events from the default presenter
        // reach WebViewController, which forwards them to the host.
        defaultUiComponent.attachWithListener(host, uiController)
    }

    override fun setUrlHandler(handler: (Uri) -> Boolean) {
        defaultUiComponent.setUrlHandler(handler)
    }

    fun showError(message: String?) {
        uiController.onError(message)
    }

    override fun addJavascriptInterface2(bridge: Any, interfaceName: String) {
        defaultUiComponent.addJavascriptInterface(bridge, interfaceName)
    }

    override fun reload() {
        defaultUiComponent.reload()
    }

    override fun clearHistory2() {
        defaultUiComponent.clearHistory()
    }

    fun saveState(outState: Bundle) {
        // Only a true flag is written; if no payment URL is in history the key is absent, and
        // restore reads the false default.
        if (defaultUiComponent.hasPaymentUrlInHistory()) {
            outState.putBoolean(WAS_PAYMENT_FLOW_STARTED, true)
        }
    }

    override fun restoreState2(savedInstanceState: Bundle?) {
        // A null bundle or a missing flag skips reporting, so an interruption is reported only
        // when restoring after a payment page was seen.
        if (savedInstanceState != null &&
            savedInstanceState.getBoolean(WAS_PAYMENT_FLOW_STARTED, false)
        ) {
            CrashReporter.reportException(BookingPaymentFlowInterruptedError())
        }
    }

    fun showOverlay(errorUiModel: WebViewErrorUiModel) {
        // Retry refreshes the session through the controller, and the link sends the host back to
        // flight search.
        overlayInfoUiComponent.showErrorWithRetryAndLink(
            errorUiModel.title,
            errorUiModel.message,
            uiController::onOverlayRetryButtonClicked,
            ResourceIds.backToFlightSearchLabel,
            uiController::onOverlayBackToFlightSearchButtonClicked,
        )
    }

    override fun showErrorOverlay(errorUiModel: WebViewErrorUiModel) {
        // Goes through the controller, which calls showOverlay back on this presenter.
        uiController.showErrorModel(errorUiModel)
    }

    override fun onDetach() {
        // Runs before the default presenter detaches; on the controller this starts tracking on
        // the RefX bridge.
        uiController.retryOverlay()
        defaultUiComponent.onDetach()
        super.onDetach()
    }

    override fun isLoadingOverlayVisible(): Boolean =
        defaultUiComponent.host.binding.loadingOverlayLayout.visibility == android.view.View.VISIBLE

    override fun dispatchHttpRequest(httpRequest: HttpRequest) {
        defaultUiComponent.dispatchHttpRequest(httpRequest)
    }

    override fun loadHttpRequest(httpRequest: HttpRequest) {
        defaultUiComponent.loadHttpRequest(httpRequest)
    }

    override fun detachWebView() {
        defaultUiComponent.detachWebView()
    }

    override fun goBackOr(action: () -> Unit) {
        defaultUiComponent.goBackOr(action)
    }

    override fun evaluateJavascript2(
        it: String,
        callback: (String) -> Unit,
    ) {
        defaultUiComponent.evaluateJavascript(it, callback)
    }

    companion object {
        private const val WAS_PAYMENT_FLOW_STARTED = "WAS_PAYMENT_FLOW_STARTED"
    }

    /**
     * The vals are declared without initializers, so each is assigned exactly once here.
     */
    init {
        this.defaultUiComponent = defaultWebViewClientUiComponent
        this.uiController = uiController
        this.overlayInfoUiComponent = overlayInfoUiComponent
    }
}
