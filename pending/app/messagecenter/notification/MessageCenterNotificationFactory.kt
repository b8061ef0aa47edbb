/*
 * Turns a FlightNotificationData into an Android Notification. The data mapper supplies the title
 * and message, and one factory builds the tap intent from the bound id, flight id and notification
 * data. Another factory may build a mark-as-read action, and the builder combines all of them.
 */
package app.messagecenter.notification

import android.app.Notification
import intentfactory.MapNotificationPendingIntentFactory as MessageCenterPendingIntentFactory
import app.notification.data.FlightNotificationData
import app.notification.markread.MarkAsReadNotificationFactory
import app.notification8.NotificationBuilder
import app.notification.NotificationDataMapper

internal class MessageCenterNotificationFactory(
    private val messageCenterPendingIntentFactory: MessageCenterPendingIntentFactory,
    private val defaultChannelNotificationFactory: NotificationBuilder,
    private val messageCreator: NotificationDataMapper,
    private val markAsReadActionCreator: MarkAsReadNotificationFactory,
) {
    fun createNotification(data: FlightNotificationData): Notification {
        val messageData = messageCreator.mapOrThrow(data)
        // Notifications for the same flight share this group id.
        val groupId = data.flight.id
        val pendingIntent = messageCenterPendingIntentFactory.createPendingIntent(
            boundId = data.boundId,
            flightId = data.flight.id,
            notificationData = data.notificationData,
        )
        // When showMarkAsRead is false, no action is built and null goes to the builder; the type
        // is passed by its enum name.
        val markAsReadAction = when (data.showMarkAsRead) {
            true -> markAsReadActionCreator.createMarkAsReadAction(
                notificationId = data.notificationId,
                notificationType = data.notificationType.name,
            )
            false -> null
        }
        return defaultChannelNotificationFactory.build(
            title = messageData.title,
            message = messageData.message,
            groupId = groupId,
            pendingIntent = pendingIntent,
            markAsReadPendingIntent = markAsReadAction,
        )
    }
}
