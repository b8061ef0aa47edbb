/*
 * Parses a raw push payload into flight notification data through the handler. The result is
 * wrapped into metadata whose id is the dedup key, whose tag is the type's string and whose
 * notification comes from the trip factory.
 */
package notification.trip

import io.reactivex.rxjava3.core.Single
import app.notification5.NotificationHandler
import app.notification8.NotificationMetadata
import app.notification8.NotificationMetadataProvider
import javax.inject.Inject

class TripNotificationSource @Inject constructor(
        private val mapper: NotificationHandler,
        private val notificationFactory: TripNotificationFactory

) : NotificationMetadataProvider {

    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        return mapper.buildNotification(notificationData)
                .map {
                    NotificationMetadata(
                            id = it.dedupKey,
                            tag = it.notificationType.toString(),
                            notification = notificationFactory.createNotification(it)
                    )
                }
    }
}
