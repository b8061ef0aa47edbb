/*
 * Supplies notification metadata from a raw key-value map. The handler turns the map into
 * FlightNotificationData inside a Single. Each result is wrapped with its dedup key, its type as a
 * string and the Notification built by BoardingPassNotificationFactory.
 */
package app.notification3

import app.notification5.NotificationHandler
import app.notification8.NotificationMetadata
import app.notification8.NotificationMetadataProvider
import io.reactivex.rxjava3.core.Single

class NotificationMapper(
    private val mapper: NotificationHandler,
    private val notificationFactory: BoardingPassNotificationFactory
) : NotificationMetadataProvider {

    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        return mapper.buildNotification(notificationData).map { flightNotificationData ->
            NotificationMetadata(
                flightNotificationData.dedupKey,
                flightNotificationData.notificationType.toString(),
                notificationFactory.createNotification(flightNotificationData)
            )
        }
    }
}
