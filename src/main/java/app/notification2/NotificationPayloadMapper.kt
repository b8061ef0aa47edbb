/*
 * Turns a raw push payload map into NotificationMetadata asynchronously. The handler first parses
 * the map into flight notification data. Then the dedup key, the type's string form and an Android
 * Notification built by PushNotificationFactory are packed together.
 */
package app.notification2

import app.notification5.NotificationHandler
import app.notification8.NotificationMetadata
import app.notification8.NotificationMetadataProvider
import io.reactivex.rxjava3.core.Single

/**
 * Responsible for translation of notification data to notifications
 */
class NotificationPayloadMapper(
        private val mapper: NotificationHandler,
        private val notificationFactory: PushNotificationFactory
) : NotificationMetadataProvider {
    /**
     * Because the notification is built inside map, an exception thrown while building it reaches
     * subscribers as the Single's error.
     */
    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        return this.mapper.buildNotification(notificationData)
                .map { data ->
                    NotificationMetadata(
                            data.dedupKey,
                            data.notificationType.toString(),
                            notificationFactory.createNotification(data)
                    )
                }
    }
}
