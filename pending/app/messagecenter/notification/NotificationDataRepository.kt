/*
 * Adapts NotificationHandler output into NotificationMetadata for the NotificationMetadataProvider
 * contract, building each Notification through MessageCenterNotificationFactory.
 */
package app.messagecenter.notification

import app.notification.data.FlightNotificationData
import app.notification5.NotificationHandler
import app.notification8.NotificationMetadata
import app.notification8.NotificationMetadataProvider
import io.reactivex.rxjava3.core.Single

internal class NotificationDataRepository(
    private val mapper: NotificationHandler,
    private val notificationFactory: MessageCenterNotificationFactory,
) : NotificationMetadataProvider {
    /**
     * Nothing runs until the Single is subscribed; an exception thrown while building the
     * Notification inside map becomes an error of the returned Single.
     */
    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> =
        mapper.buildNotification(notificationData).map { data: FlightNotificationData ->
            NotificationMetadata(
                dedupKey = data.dedupKey,
                notificationType = data.notificationType.toString(),
                notification = notificationFactory.createNotification(data),
            )
        }
}
