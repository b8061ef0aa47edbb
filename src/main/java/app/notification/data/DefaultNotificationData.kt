/*
 * Plain notification record; its dedup key comes from the interface default, using the id or else
 * the message.
 */
package app.notification.data

data class DefaultNotificationData(
    override val notificationType: NotificationType,
    override val title: String?,
    override val message: String,
    override val notificationData: Map<String, String>,
    override val notificationId: String?,
    override val showMarkAsRead: Boolean,
) : NotificationData
