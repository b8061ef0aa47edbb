package app.webview.booking

import app.webview.bridge.WebHost
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

/**
 * Adds to WebHost the callbacks for basket state, confirmed booking credentials, external links,
 * ending loading and screen tracking.
 */
interface BookingResultView : WebHost {

    fun setBasketEmpty(isEmpty: Boolean)

    fun showBookingConfirmed(pnrCredentials: PNRCredentials)

    fun openExternalLink(url: String)

    fun dismissLoading()

    fun trackScreen(screenName: String)
}
