/*
 * Builds the Android Notification for a flight notification. createNotification maps the data to a
 * title and message, then builds a tap PendingIntent from the bound id, flight id, notification id
 * and the NOTIFICATION_BOARDING_OPEN entry point. It optionally adds a mark-as-read action, and
 * passes it all to the notification builder.
 */
package app.notification3

import android.app.Notification
import android.app.PendingIntent
import app.boardingpass.IxbeRio
import app.notification.NotificationDataMapper
import app.notification.data.FlightNotificationData
import app.notification.data.NotificationContent
import app.notification.markread.MarkAsReadNotificationFactory
import app.notification8.NotificationBuilder
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class BoardingPassNotificationFactory(
    private val boardingPassPendingIntentFactory: IxbeRio,
    private val defaultChannelNotificationFactory: NotificationBuilder,
    private val messageCreator: NotificationDataMapper,
    private val markAsReadActionCreator: MarkAsReadNotificationFactory
) {

    fun createNotification(data: FlightNotificationData): Notification {
        val notificationContent: NotificationContent = messageCreator.mapOrThrow(data)
        // The flight id is the group key given to the builder, so notifications for one flight
        // share a group.
        val groupId = data.flight.id
        val pendingIntent: PendingIntent = boardingPassPendingIntentFactory.createPendingIntent(
            data.boundId, data.flight.id, FragmentWayOfEntry.NOTIFICATION_BOARDING_OPEN, data.notificationId
        )
        // The mark-as-read action is built only when showMarkAsRead is set. Otherwise null is
        // passed as the action.
        val markAsReadAction = if (data.showMarkAsRead) {
            // The notification type is passed by its name, alongside the notification id.
            markAsReadActionCreator.createMarkAsReadAction(data.notificationId, data.notificationType.name)
        } else {
            null
        }
        return defaultChannelNotificationFactory.build(
            notificationContent.title,
            notificationContent.message,
            groupKey = groupId,
            pendingIntent = pendingIntent,
            action = markAsReadAction
        )
    }
}
