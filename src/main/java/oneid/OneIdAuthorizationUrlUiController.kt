package oneid

import android.net.Uri
import app.webview.booking.WebViewPresenter
import uicomponent.UiComponentHolder

/**
 * The booking page's OneID authorization links (written from its caller, booking.web.BookingWebController): it holds the
 * page's presenter like the controller's other parts and leaves the URI to the app's OneID login.
 */
class OneIdAuthorizationUrlUiController(
    private val login: app.oneid.OneIdAuthorizationUrlUiController,
) : UiComponentHolder<WebViewPresenter>() {

    fun handleUri(uri: Uri): Boolean = login.handleUri(uri)
}
