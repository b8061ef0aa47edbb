/*
 * Checks a notification's key/value payload and wraps it in a DefaultNotificationData, failing
 * with NotificationError.NoMessage when there is no message text.
 */
package app.notification.parsing

import app.notification.data.DefaultNotificationData
import app.notification.data.NotificationData
import app.notification.data.NotificationType
import com.ixlelia.lhgroupapp.notification.data.NotificationError
import io.reactivex.rxjava3.core.Single

class NotificationParser {

    fun parse(notificationData: Map<String, String>): Single<NotificationData> {

        val parsedMessage = notificationData["message"]
        val parsedTitle = notificationData["title"]
        val parsedTypeName = notificationData["type"]
        val parsedNotificationId = notificationData["notificationId"]
        // toBoolean() is true only for "true", ignoring case; a missing key gives false.
        val showMarkAsRead = notificationData["showMarkAsRead"].toBoolean()

        return when {
            parsedMessage.isNullOrEmpty() -> Single.error(NotificationError.NoMessage())
            else -> {
                // Title, type and id may be null, and the whole original map is passed along as
                // well.
                val parsedType = NotificationType.from(parsedTypeName)
                Single.just(DefaultNotificationData(parsedType, parsedTitle, parsedMessage, notificationData, parsedNotificationId, showMarkAsRead))
            }
        }
    }
}
