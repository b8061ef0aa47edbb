/*
 * Maps raw push key-value data to notification content in two steps: the push update handler first
 * resolves it into live notification data, and toNotification then converts that result.
 */
package app.liveactivity

import app.notification.data.NotificationContent
import app.notification.data.NotificationContentMapper
import io.reactivex.rxjava3.core.Single

class NotificationMapper(
    private val dataMapper: LivePushUpdateHandler,
) : NotificationContentMapper {

    override fun mapToContent(notificationData: Map<String, String>): Single<NotificationContent> {
        // An error from the handler's Single passes straight through, since the map step runs only
        // on success.
        return dataMapper.handlePushUpdate(notificationData)
            .map { toNotification(it) }
    }

    fun toNotification(notificationData: LiveNotificationData): NotificationContent {
        return NotificationContent("", "")
    }
}
