/*
 * Turns raw push data into notification metadata. The push handler resolves the key-value map into
 * live-activity data, and its id and built notification are paired with the fixed LIVE_ACTIVITY
 * type.
 */
package app.liveactivity

import app.notification8.NotificationMetadata
import app.notification8.NotificationMetadataProvider
import io.reactivex.rxjava3.core.Single

class LiveActivityNotificationMapper(
    private val mapper: LivePushUpdateHandler,
    private val notificationFactory: LiveNotificationBuilder,
) : NotificationMetadataProvider {

    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        return mapper.handlePushUpdate(notificationData)
            .map { NotificationMetadata(it.id, NOTIFICATION_TYPE, notificationFactory.createNotification(it)) }
    }

    companion object {
        /**
         * Type tag attached to every metadata item this provider emits.
         */
        const val NOTIFICATION_TYPE = "LIVE_ACTIVITY"
    }
}
