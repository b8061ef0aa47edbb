/*
 * Holds a parsed gate change. identityKey hashes notificationId when it is present; otherwise it
 * adds the hashes of boundId and the flight key. The handler uses this value as the notification
 * id.
 */
package app.notification.gate

import app.flightstatus.FlightId

data class GateChangeNotificationData (
    val flightId: FlightId,
    val newGate: String,
    val boundId: String,
    val notificationId: String?,
    val showMarkAsRead: Boolean
 ) {

    val identityKey: Int get() {
        val uniqueId = notificationId
        val uniqueKeyHash = uniqueId?.hashCode() ?: (boundId.hashCode() + flightId.flightKey.hashCode())
        return uniqueKeyHash
    }
}
