package app.notification.parsing

import app.notification.data.DefaultNotificationData
import app.notification.data.NotificationData
import app.notification.data.NotificationType
import com.ixlelia.lhgroupapp.notification.data.NotificationError

class NotificationParser {

    fun parse(notificationData: Map<String, String>): Qu.s_2<NotificationData> {

        val parsedMessage = notificationData["message"]
        val parsedTitle = notificationData["title"]
        val parsedTypeName = notificationData["type"]
        val parsedNotificationId = notificationData["notificationId"]
        // Absent, or any value other than "true" (case-insensitive), gives false.
        val showMarkAsRead = notificationData["showMarkAsRead"].toBoolean()

        return when {
            // Only the message is required; title, type and notification id may be null and are
            // passed on as they are.
            parsedMessage.isNullOrEmpty() -> Qu.s_2.k(NotificationError.NoMessage())
            else -> {
                val parsedType = NotificationType.fromName(parsedTypeName)
                Qu.s_2.s(DefaultNotificationData(parsedType, parsedTitle, parsedMessage, notificationData, parsedNotificationId, showMarkAsRead))
            }
        }
    }
}
