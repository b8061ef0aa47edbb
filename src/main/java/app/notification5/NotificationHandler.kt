/*
 * Turns a push payload map into a FlightNotificationData, or into a NotificationError.NoMessage
 * error when the "message" entry is missing or empty. The "type" entry is read twice:
 * resolveDestination maps it to a BoundsType through the mapper, and buildNotification stores the
 * parsed type in the result. The BoundsType and the whole map go to the flight loader. The
 * loader's pair is then combined with the title, message, id and flag from the map.
 */
package app.notification5

import app.bounds.BoundsType
import app.notification.data.FlightNotificationData
import app.notification.data.NotificationType
import app.notification.flight.NotificationFlightLoader
import app.notification10.NotificationMapper
import com.ixlelia.lhgroupapp.notification.data.NotificationError
import io.reactivex.rxjava3.core.Single

class NotificationHandler(
    private val flightHelper: NotificationFlightLoader,
    private val mapper: NotificationMapper,
) {

    /**
     * Parses the "type" entry and lets the mapper turn it into the BoundsType used to pick the
     * flight bound.
     */
    private fun resolveDestination(notificationData: Map<String, String>): BoundsType {
        val notificationType =
            NotificationType.from(notificationData["type"])
        return mapper.mapNotificationType(notificationType)
    }

    fun buildNotification(notificationData: Map<String, String>): Single<FlightNotificationData> {
        val message = notificationData["message"]
        val title = notificationData["title"]
        val notificationTypeString = notificationData["type"]
        val notificationId = notificationData["notificationId"]
        // String?.toBoolean() is true only for "true" in any letter case, so a missing key or any
        // other text gives false.
        val showMarkAsRead = notificationData["showMarkAsRead"].toBoolean()

        // Only null or "" fail here; a message of spaces still builds a notification.
        if (message.isNullOrEmpty().not()) {
            val destinationIndex = resolveDestination(notificationData)
            // The pair's first value becomes the flight argument and its second the bound id, in
            // that order.
            return flightHelper.loadFlightInfo(notificationData, destinationIndex)
                .map { flightWithBoundId ->
                    FlightNotificationData(
                        NotificationType.from(notificationTypeString),
                        flightWithBoundId.first,
                        flightWithBoundId.second,
                        title,
                        message,
                        notificationData,
                        notificationId,
                        showMarkAsRead
                    )
                }

        } else {
            return Single.error(NotificationError.NoMessage())
        }
    }
}
