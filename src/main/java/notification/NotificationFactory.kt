/*
 * Builds an Android Notification from parsed notification data. It creates a pending intent from
 * the data's notificationData field and, when requested, a mark-as-read action. It then passes
 * both, together with the title, message and a channel id, to the notification builder.
 */
package notification

import android.app.Notification
import app.common.ResourceProvider
import intentfactory.MapNotificationPendingIntentFactory as MessageCenterPendingIntentFactory
import app.notification.data.NotificationData
import app.notification.markread.MarkAsReadNotificationFactory
import app.notification9.NotificationBuilder
import app.notification9.NotificationBuilderData as NotificationParams
import app.res.ResourceIds

class NotificationFactory(
    private val stringProvider: ResourceProvider,
    private val messageCenterPendingIntentFactory: MessageCenterPendingIntentFactory,
    private val notificationBuilderHelper: NotificationBuilder,
    private val markAsReadActionCreator: MarkAsReadNotificationFactory,
) {
    fun createNotification(data: NotificationData): Notification {
        // The tap intent gets only the notificationData field, not the parsed title, message or
        // flags.
        val pendingIntent =
            messageCenterPendingIntentFactory.createPendingIntent(
                notificationData = data.notificationData,
            )
        // The action exists only when showMarkAsRead is true. Otherwise the builder params carry a
        // null action.
        val markAsReadAction =
            if (data.showMarkAsRead) {
                // The type is passed by its name property, so the action receives the constant's
                // declared name.
                markAsReadActionCreator.createMarkAsReadAction(
                    notificationId = data.notificationId,
                    notificationType = data.notificationType.name,
                )
            } else {
                null
            }

        // The channel id is a string resolved from a resource each time a notification is built,
        // not a fixed constant.
        return notificationBuilderHelper.build2(
            data =
                NotificationParams(
                    channelId = stringProvider.getStringFormatted(ResourceIds.notificationChannelName),
                    contentTitle = data.title,
                    contentText = data.message,
                    pendingIntent = pendingIntent,
                    action = markAsReadAction,
                ),
        )
    }
}
