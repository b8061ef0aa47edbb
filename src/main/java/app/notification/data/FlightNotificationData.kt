/*
 * Notification tied to one flight of a bound, replacing the default message-based dedup key with
 * one built from bound and flight.
 */
package app.notification.data

import app.trip3.Flight

data class FlightNotificationData(
    override val notificationType: NotificationType,
    val boundId: String,
    val flight: Flight,
    override val title: String?,
    override val message: String,
    override val notificationData: Map<String, String>,
    override val notificationId: String?,
    override val showMarkAsRead: Boolean
) : NotificationData {
    /**
     * Without an id, adds the bound and flight identifier hashes; the Int sum wraps on overflow.
     */
    override val dedupKey: Int
        get() = notificationId?.hashCode() ?: (boundId.hashCode() + flight.identifier.hashCode())
}
