package app.webview.booking

/**
 * Receives a single notification, onResultDismissed, with no data attached.
 */
interface BookingResultListener {
    fun onResultDismissed()
}
