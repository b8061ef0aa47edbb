/*
 * Closed set of places a message can lead to: a flight bound, a URL, all flights, or nowhere.
 */
package app.messagecenter

import app.notification.data.NotificationType

sealed class RedirectData {
    /**
     * The two object cases keep UNKNOWN; the data classes override it.
     */
    open val notificationType: NotificationType = NotificationType.UNKNOWN

    data class FlightRedirectData(
        val flightId: String,
        val boundId: String,
        override val notificationType: NotificationType
    ) : RedirectData()

    data class UrlRedirectData(
        val url: String,
        override val notificationType: NotificationType
    ) :
        RedirectData()

    data object AllFlightsRedirectData : RedirectData()

    data object NoRedirectData : RedirectData()
}
