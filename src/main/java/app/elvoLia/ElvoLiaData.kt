/*
 * Holds one parsed departure-time change notification.
 */
package app.elvoLia

import app.flightstatus.FlightId
import org.joda.time.DateTimeZone

data class ElvoLiaData(
        val std: String,
        val newEtd: String,
        val boundId: String,
        val flightId: FlightId,
        val departureTimeZone: DateTimeZone,
        val notificationId: String?,
        val showMarkAsRead: Boolean
) {
    /**
     * Uses the notificationId hash when present; otherwise it sums the flightKey and boundId
     * hashes, and Int overflow wraps.
     */
    val identityHash: Int
        get() = notificationId?.hashCode() ?: (flightId.flightKey.hashCode() + boundId.hashCode())
}
