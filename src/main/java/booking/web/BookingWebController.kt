/*
 * Controller for the main booking web view that decides how closing, back navigation and URI
 * overrides behave. It keeps the session's current URL, the RefX feedback parameters and the
 * booking hint in step with the page. Close requests go through onCloseRequested: confirmation
 * URLs with a guest or existing session open a close dialog, and everything else goes to
 * CloseFlowUiController, which either closes at once or asks through onResultDismissed. The URL
 * stored by onUrlNavigated is what later close and back requests inspect. setUiComponent must run
 * before use, because it also hands the component to the three helper controllers.
 */
package booking.web

import android.net.Uri
import app.analytics.AnalyticsTracker
import app.common.isNotNull
import app.flightstatus3.BookingPage
import app.inappmessage.screen.ScreenMessageTrigger
import app.regex.RegexMatcher
import app.res.ColorRes
import app.webview.booking.WebViewPresenter
import booking.preferences.BookingPreferences
import booking.urls.BookingUrlConfig
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import logging.Logger2
import oneid.OneIdAuthorizationUrlUiController
import payment.PaymentConfirmationMapper as RefXPaymentConfirmationRequestFactory
import app.refx.RefXSessionController as RefXFeedbackParametersUiController

class BookingWebController(
    firebaseInAppMessagesSuspendConfigurator: ScreenMessageTrigger,
    trackingManager: AnalyticsTracker,
    private val bookingConfig: BookingUrlConfig,
    private val closeFlowUiController: CloseFlowUiController,
    private val refXFeedbackParametersUiController: RefXFeedbackParametersUiController<WebViewPresenter>,
    private val refXPaymentConfirmationRequestFactory: RefXPaymentConfirmationRequestFactory,
    private val bookingPreferences: BookingPreferences,
    private val oneIdAuthorizationUrlUiController: OneIdAuthorizationUrlUiController,
) : BaseBookingWebController(
    firebaseInAppMessagesSuspendConfigurator = firebaseInAppMessagesSuspendConfigurator,
    trackingManager = trackingManager,
    bookingConfig = bookingConfig
) {

    private val searchUrlPattern = RegexMatcher(".*/groupapp-search")
    private val backToPortalPattern = RegexMatcher(".*/back-to-portal")
    private val availabilityPattern = RegexMatcher(".*/availability.*")
    /**
     * Starts true, so until the page reports that it is not empty, closing never asks.
     */
    private var isEmpty = true

    override fun onBackPressed() {
        Logger2.debug("onBackPressed")
        // Back goes through reloadPage, so unlike the close action it records no refresh action.
        reloadPage()
    }

    override fun onEmptyChanged(isEmpty: Boolean) {
        this.isEmpty = isEmpty
    }

    override fun onCredentialsLoaded(pnrCredentials: PNRCredentials) {
        // A logged-in session only resynchronises; the loaded credentials are used only when not
        // logged in.
        if (webView.isLoggedIn()) {
            webView.triggerSynchronization()
        } else {
            webView.setPnrCredentials(pnrCredentials)
        }
    }

    override fun onCloseRequested(currentUrl: String) {
        if (shouldInterceptUrl(currentUrl)) {
            webView.openDialog(ColorRes.closeDialog)
        } else {
            updateCloseFlow(currentUrl)
        }
    }

    override fun handleClose(currentUrl: String) {
        super.handleClose(currentUrl)
        Logger2.debug("onClosePressed")
        onCloseRequested(currentUrl)
    }

    override fun onNavigateBack() {
        with(webView) {
            // Checked in order: a logged-in session wins over a stored PNR, and loading is the
            // fallback.
            when {
                isLoggedIn() -> emitReset()
                hasPnr() -> emitPnrState()
                else -> emitLoading()
            }
        }
    }

    override fun shouldOverrideUri(uri: Uri) = when {
        // Search and back-to-portal paths, e.g. /booking/groupapp-search, close the booking view
        // and return true; any other URI is left to the OneId controller to decide.
        isSearchPath(uri.path) || isBackToPortalPath(uri.path) -> navigateBack()
        else -> oneIdAuthorizationUrlUiController.handleUri(uri = uri)
    }

    override fun restoreDestination() {
        // The order differs from the base: payment confirmation first, then booking criteria, then
        // the deep link target; if none is set, nothing is opened.
        when {
            isNotNull(uiComponent.bookingView().paymentConfirmation()) -> {
                uiComponent.bookingView().paymentConfirmation()?.let {
                    showPaymentConfirmation(
                        paymentConfirmationString = it,
                        paymentConfirmationType = uiComponent.bookingView().paymentConfirmationType()
                    )
                }
            }
            isNotNull(uiComponent.bookingView().bookingCriteria()) -> {
                openBookingSearch(uiComponent.bookingView().bookingCriteria())
            }

            isNotNull(uiComponent.bookingView().webDradeMex()) -> {
                openDeepLink(uiComponent.bookingView().webDradeMex())
            }
        }
    }

    override fun onUrlNavigated(url: String) {
        // Only URLs matching the booking pattern are kept, and an unchanged URL is not stored
        // again.
        if (isAllowedUrl(url) && url != webView.deeplinkUrl) {
            webView.setDeeplinkUrl(url)
        }
    }

    override fun onScreenChanged(screenName: String) {
        // The screen name may match either the enum constant's name or its string form; unknown
        // names are ignored.
        BookingPage.values().find {
            (it.name == screenName) || (it.toString() == screenName)
        }?.let {
            if (it == BookingPage.CONFIRMATION_PAGE) {
                dismissBookingHint()
            }
        }
    }

    override fun onPageFinished(url: String) {
        Logger2.debug("On page finished: $url")
        // Listeners are notified when an availability page finishes, after onPageStarted saved
        // default parameters for it.
        if (availabilityPattern.matches(url)) {
            refXFeedbackParametersUiController.notifyListeners()
        }
    }

    override fun onPageStarted(url: String) {
        Logger2.debug("On page started: $url")
        if (availabilityPattern.matches(url)) {
            refXFeedbackParametersUiController.saveDefaultParameters()
        }
    }

    override fun onJavascriptMessage(json: String?) {
        refXFeedbackParametersUiController.saveParametersFromJson(json)
    }

    override fun shouldInterceptUrl(url: String) =
        super.shouldInterceptUrl(url) || isBookingUrl(url) && webView.hasSession()

    override fun setUiComponent(uiComponent: WebViewPresenter) {
        super.setUiComponent(uiComponent)
        with(uiComponent) {
            closeFlowUiController.setUiComponent(uiComponent)
            refXFeedbackParametersUiController.setUiComponent(uiComponent)
            oneIdAuthorizationUrlUiController.setUiComponent(uiComponent)
        }
    }

    private fun updateCloseFlow(url: String) {
        // Any one condition closes without asking: an availability URL, an empty URL, a
        // confirmation URL that was not intercepted, or an empty page. Otherwise the view asks
        // through onResultDismissed.
        val closeWithoutAsking = availabilityPattern.matches(url) ||
            url.isEmpty() ||
            isBookingUrl(url) ||
            isEmpty

        Logger2.debug("For the page $url close flow without asking : $closeWithoutAsking")
        closeFlowUiController.closeFlow(closeWithoutAsking)
    }

    private fun isAllowedUrl(url: String): Boolean = bookingConfig
        .bookingPattern
        .matches(url)

    private fun showPaymentConfirmation(
        paymentConfirmationString: String,
        paymentConfirmationType: PaymentConfirmationType,
    ) {
        val request = refXPaymentConfirmationRequestFactory
            .create(paymentConfirmationString, paymentConfirmationType)
        uiComponent.bookingView().loadRequest(request)
    }

    private fun isBackToPortalPath(path: String?): Boolean =
        backToPortalPattern.matchesNonNull(path)

    private fun isSearchPath(path: String?): Boolean =
        searchUrlPattern.matchesNonNull(path)

    private fun navigateBack(): Boolean {
        Logger2.debug("Navigate back")
        uiComponent.bookingView().close()
        return true
    }

    private fun dismissBookingHint() {
        // Reaching the confirmation page sets the preference that resets the search criteria.
        bookingPreferences.setShouldResetCriteria(true)
    }
}
