/*
 * Common shape of notification records; dedupKey prefers the id's hash and falls back to the
 * message hash.
 */
package app.notification.data

interface NotificationData {
    val notificationType: NotificationType
    val title: String?
    val message: String
    val notificationData: Map<String, String>
    val notificationId: String?
    val showMarkAsRead: Boolean
    val dedupKey: Int get() = notificationId?.hashCode() ?: message.hashCode()
}
