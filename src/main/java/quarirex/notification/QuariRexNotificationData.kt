package quarirex.notification

import app.flightstatus.FlightId

/**
 * Without a notificationId, identity is boundId's hash plus flightKey's hash, and that Int sum may
 * wrap on overflow.
 */
data class QuariRexNotificationData(
    val flightId: FlightId,
    val boundId: String,
    val notificationId: String?,
    val showMarkAsRead: Boolean
) {
    /**
     * @return stable hash code that's backed-up by data represented by this class. Should be used when referring to instances of this class
     * */
    val stableHashCode: Int get() = notificationId?.hashCode() ?: (boundId.hashCode() + flightId.flightKey.hashCode())
}
