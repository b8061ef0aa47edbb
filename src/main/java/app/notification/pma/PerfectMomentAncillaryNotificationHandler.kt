/*
 * Produces notification metadata for perfect-moment ancillary pushes. NotificationHandler turns
 * the raw map into FlightNotificationData. toMessage then pairs that data's dedupKey and type name
 * with the Android Notification built by the factory.
 */
package app.notification.pma

import app.notification.data.FlightNotificationData
import app.notification5.NotificationHandler
import app.notification8.NotificationMetadata
import app.notification8.NotificationMetadataProvider
import io.reactivex.rxjava3.core.Single

class PerfectMomentAncillaryNotificationHandler(private val mapper: NotificationHandler,
                                                private val perfectMomentAncillaryNotificationFactory: PerfectMomentNotificationFactory)
    : NotificationMetadataProvider {

    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        return mapper.buildNotification(notificationData).map { toMessage(it) }
    }

    private fun toMessage(data: FlightNotificationData): NotificationMetadata {
        // The factory runs inside the Rx map, so an exception it throws, such as a missing price,
        // reaches subscribers as an error of the Single.
        return NotificationMetadata(data.dedupKey, data.notificationType.name, perfectMomentAncillaryNotificationFactory.createNotification(data))
    }
}
