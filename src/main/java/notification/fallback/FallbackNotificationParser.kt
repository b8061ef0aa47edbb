/*
 * Turns raw push data into NotificationMetadata as a fallback path: the mapper produces content,
 * and the factory builds the notification from it.
 */
package notification.fallback

import app.notification.data.NotificationContent
import app.notification8.NotificationMetadata
import app.notification8.NotificationMetadataProvider
import com.ixlelia.lhgroupapp.notification.data.NotificationPayloadMapper
import io.reactivex.rxjava3.core.Single

class FallbackNotificationParser(
    private val fallbackNotificationDataMapper: NotificationPayloadMapper,
    private val fallbackNotificationFactory: FallbackNotificationFactory
) : NotificationMetadataProvider {

    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        return fallbackNotificationDataMapper.mapToContent(notificationData)
            .map { toNotification(it) }
    }

    /**
     * The id is the content's hashCode, so contents with equal hashes get the same id. The
     * metadata tag is the fixed "UNKNOWN", separate from the tag set inside the notification.
     */
    private fun toNotification(fallbackNotificationContent: NotificationContent): NotificationMetadata {
        return NotificationMetadata(
            id = fallbackNotificationContent.hashCode(),
            tag = "UNKNOWN",
            notification = fallbackNotificationFactory.createNotification(fallbackNotificationContent)
        )
    }
}
