/*
 * Host the booking web presenter reports to: page lifecycle URLs, loads with headers, the
 * back-to-flight-search exit, and the booking session.
 */
package app.webview.booking

import app.booking.flow.BookingViewModel
import app.navigation4.WebViewEvents

interface WebViewHost : WebViewEvents, BookingResultView {
    fun showBackToFlightSearch()

    fun onPageFinished(url: String)

    fun onPageStarted(url: String)

    fun onUrlLoading(url: String)

    fun loadWithHeaders(url: String?, headers: Map<String, String>?)

    val session: BookingViewModel
}
