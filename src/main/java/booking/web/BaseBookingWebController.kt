/*
 * Base controller for a booking web view screen that turns page, navigation and close events into
 * calls on the booking session and the screen message trigger. The session and view come lazily
 * from the UI component, so that component must be set before any method touches them. The close
 * action runs handleClose, which records a refresh action, while reloadPage goes straight to
 * onCloseRequested; both pass the session's current deeplink URL. Most event hooks are empty here
 * and are filled in by subclasses.
 */
package booking.web

import android.net.Uri
import app.analytics.AnalyticsTracker
import app.booking.flow.BookingViewModel
import app.common.lazyNone
import app.inappmessage.screen.Screen
import app.inappmessage.screen.ScreenMessageTrigger
import app.webview.booking.BookingWebContract
import app.webview.booking.WebViewPresenter
import booking.urls.BookingUrlConfig
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import uicomponent.UiComponentHolder

abstract class BaseBookingWebController(
    private val firebaseInAppMessagesSuspendConfigurator: ScreenMessageTrigger,
    private val trackingManager: AnalyticsTracker,
    private val bookingConfig: BookingUrlConfig,
) : UiComponentHolder<WebViewPresenter>() {

    protected val bookingView: BookingWebContract by lazyNone { uiComponent.bookingView() }
    protected val webView: BookingViewModel by lazyNone { bookingView.session }

    fun openBookingSearch(bookingCriteria: BookingCriteria?) {
        bookingCriteria?.let { webView.searchBooking(it) }
    }

    fun openDeepLink(webDradeMex: WebDradeMex?) {
        webDradeMex?.let {
            webView.searchWebBooking(it)
        }
    }

    open fun onUrlWithHeaders(url: String?, headers: Map<String, String>?) {
    }

    fun closePage() {
        handleClose(webView.deeplinkUrl)
    }

    /**
     * logout reports the settings screen as closed to the in-app message trigger, and login
     * reports it as opened.
     */
    fun logout() {
        firebaseInAppMessagesSuspendConfigurator.onScreenClosed(Screen.SettingsScreen)
    }

    open fun login() {
        firebaseInAppMessagesSuspendConfigurator.onScreenOpened(Screen.SettingsScreen)
    }

    open fun closeBooking() {
        uiComponent.bookingView().close()
    }

    fun reloadPage() {
        onCloseRequested(webView.deeplinkUrl)
    }

    open fun refreshBooking() {
        // Resets the session first, then reopens whatever destination the view was started with.
        webView.reset()
        restoreDestination()
    }

    protected fun isBookingUrl(url: String) = bookingConfig.confirmationPattern.matches(url)

    open fun restoreDestination() {
        // A deep link target takes precedence over booking criteria; if the criteria are also
        // null, openBookingSearch does nothing and no page is opened.
        if (uiComponent.bookingView().webDradeMex() != null) {
            openDeepLink(uiComponent.bookingView().webDradeMex())
        } else {
            openBookingSearch(uiComponent.bookingView().bookingCriteria())
        }
    }

    open fun onBackPressed() {}
    open fun onNavigateBack() {}
    open fun onEmptyChanged(isEmpty: Boolean) {}
    open fun onCredentialsLoaded(pnrCredentials: PNRCredentials) {}
    open fun onScreenChanged(screenName: String) {}
    open fun onPageStarted(url: String) {}
    open fun onUrlNavigated(url: String) {}
    open fun onJavascriptMessage(json: String?) {}
    open fun shouldOverrideUri(uri: Uri): Boolean = false
    /**
     * Intercepts only URLs matching the confirmation pattern while the session is a guest session;
     * BookingWebController widens this.
     */
    protected open fun shouldInterceptUrl(url: String): Boolean = isBookingUrl(url) && webView.isGuest()

    protected open fun onCloseRequested(currentUrl: String) {}
    protected open fun handleClose(currentUrl: String) {
        trackingManager.trackRefreshAction()
    }

    open fun onPageFinished(url: String) {}
}
