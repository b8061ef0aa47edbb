/*
 * Connects a booking web page to its controllers: on attach it hands itself to the booking
 * controller and the event handler, and on bind it logs in, sets up the toolbar, observes session
 * state and attaches the info overlay. Most public methods forward page callbacks one to one to
 * the booking controller. Booking events go to the event handler, while the loading and error
 * flags toggle overlay visibility.
 */
package app.webview.booking

import android.net.Uri
import androidx.lifecycle.Observer
import app.navigation4.TitleResolver
import app.res.R
import app.toolbar2.ToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.extension.showIf
import app.ui.lifecycle.UiComponent
import app.infooverlay.InfoOverlayPresenter
import booking.web.BaseBookingWebController
import booking.web.BookingEventHandler
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.foundation.android.TitleId

class WebViewPresenter(
    val uiController: BaseBookingWebController,
    private val resultEventUiController: BookingEventHandler,
    private val webViewTitleProvider: TitleResolver,
    private val toolbarConfigurator: ToolbarBinder,
    private val overlayInfoUiComponent: InfoOverlayPresenter,
) :
    UiComponent<BookingWebContract>() {

    /**
     * Gives both controllers a reference back to this presenter when it is attached.
     */
    override fun onAttached() {
        uiController.setUiComponent(this)
        resultEventUiController.setUiComponent(this)
    }

    /**
     * The toolbar's exit button calls closePage, the same action as onCloseButtonClicked.
     */
    private fun configureToolbar() {
        toolbarConfigurator.bindDefaultToolbar(
            host.componentBinding.componentToolbar, ToolbarConfiguration(
                title = webViewTitleProvider.titleFor(TitleId.BOOK_FLIGHT),
                hasExitButton = true,
                hasFeedbackButton = true,
                exitButtonAction = uiController::closePage
            )
        )
    }

    private fun observeState() {
        with(host.session) {

            // Each event is unwrapped through getContentIfNotHandled, and nothing is passed on
            // when either the event or its unwrapped content is null.
            bookingState.observe(host.lifecycleOwner(),
                Observer { event -> event?.getContentIfNotHandled()?.let(resultEventUiController::handleEvent) })

            with(host.sessionState) {
                // Both observers are tied to the host's lifecycle owner, so they stop receiving
                // updates once it is no longer active; each overlay's visibility follows the
                // observed value.
                loadingState.observe(host.lifecycleOwner(), Observer { loadingOverlayLayout.showIf(it) })
                errorState.observe(host.lifecycleOwner(), Observer { componentOverlayError.showIf(it) })
            }
        }
    }

    /** The page (the host) for the booking controllers. */
    fun bookingView(): BookingWebContract = host

    fun loadUrl(url: String) {
        uiController.onUrlNavigated(url)
    }

    /**
     * All four overlays offer the same retry (refreshBooking) and cancel-booking (closeBooking)
     * actions and differ only in heading and message text; the secondary and quaternary ones use
     * the same two strings.
     */
    fun showPrimaryOverlay() {
        overlayInfoUiComponent.showResourceErrorWithRetryAndLink(
            R.string.generic_error_heading, R.string.generic_error_message, uiController::refreshBooking,
            R.string.generic_cancel_booking, uiController::closeBooking
        )
    }

    fun showSecondaryOverlay() {
        overlayInfoUiComponent.showResourceErrorWithRetryAndLink(
            R.string.booking_web_loading_error_title, R.string.booking_web_loading_error_paragraph,
            uiController::refreshBooking,
            R.string.generic_cancel_booking, uiController::closeBooking
        )
    }

    fun showTertiaryOverlay() {
        overlayInfoUiComponent.showResourceErrorWithRetryAndLink(
            R.string.generic_error_heading,
            R.string.booking_web_redirection_loading_error,
            uiController::refreshBooking,
            R.string.generic_cancel_booking,
            uiController::closeBooking
        )
    }

    fun showQuaternaryOverlay() {
        overlayInfoUiComponent.showResourceErrorWithRetryAndLink(
            R.string.booking_web_loading_error_title,
            R.string.booking_web_loading_error_paragraph,
            uiController::refreshBooking,
            R.string.generic_cancel_booking,
            uiController::closeBooking
        )
    }

    /**
     * The host must be attached first because configureToolbar and observeState read it; login is
     * started before the toolbar and observers are set up.
     */
    override fun bind(host: BookingWebContract) {
        super.attachHost(host)
        uiController.login()
        configureToolbar()
        observeState()
        overlayInfoUiComponent.attach(host)
    }

    fun onReload() {
        uiController.onBackPressed()
    }

    fun onBasketChanged(isEmpty: Boolean) {
        uiController.onEmptyChanged(isEmpty)
    }

    fun onPnrCredentialsReceived(pnrCredentials: PNRCredentials) {
        uiController.onCredentialsLoaded(pnrCredentials)
    }

    fun onCloseButtonClicked() {
        uiController.closePage()
    }

    fun onNavigateBack() {
        uiController.logout()
    }

    fun onRefreshRequested() {
        uiController.onNavigateBack()
    }

    fun shouldOverrideUrl(uri: Uri): Boolean {
        return uiController.shouldOverrideUri(uri)
    }

    fun onPageLoadFinished() {
        uiController.restoreDestination()
    }

    fun onScreenChanged(screenName: String) {
        uiController.onScreenChanged(screenName)
    }

    fun onPageStarted(url: String) {
        uiController.onPageFinished(url)
    }

    fun onExternalLinkClicked(url: String) {
        uiController.onPageStarted(url)
    }

    /**
     * Both URL and headers may be null and are passed on unchecked, so the controller decides how
     * to handle null.
     */
    fun loadUrlWithHeaders(url: String?, headers: Map<String, String>?) {
        uiController.onUrlWithHeaders(url, headers)
    }

    /**
     * The raw message text from the page, possibly null, goes to the controller unparsed.
     */
    fun onWebMessageReceived(json: String?) {
        uiController.onJavascriptMessage(json)
    }
}
