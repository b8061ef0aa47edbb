/*
 * Closes the booking view at once when told to close without asking, and otherwise calls
 * onResultDismissed on it; the UI component must be set first.
 */
package booking.web

import app.common.lazyNone
import app.webview.booking.BookingWebContract
import app.webview.booking.WebViewPresenter
import uicomponent.UiComponentHolder

class CloseFlowUiController : UiComponentHolder<WebViewPresenter>() {

    private val view: BookingWebContract by lazyNone { uiComponent.bookingView() }

    fun closeFlow(closeWithoutAsking: Boolean) {
        if (closeWithoutAsking) {
            view.close()
        } else {
            view.onResultDismissed()
        }
    }
}
