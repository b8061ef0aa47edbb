/*
 * Builds an Android Notification from parsed notification data. It creates a pending intent keyed
 * by the notification id and, optionally, a mark-as-read action. It passes both, with the title,
 * the message and a channel id read from resources, to the builder helper.
 */
package app.notification4

import android.app.Notification
import app.notification.data.NotificationData
import app.notification.markread.MarkAsReadNotificationFactory
import app.notification9.NotificationBuilder
import app.notification9.NotificationBuilderData as NotificationData2
import app.common.ResourceProvider
import app.res.R
import intentfactory.NotificationPendingIntentFactory as PendingIntentFactory

class NotificationFactory(
    private val stringProvider: ResourceProvider,
    private val pendingIntentFactory: PendingIntentFactory,
    private val notificationBuilderHelper: NotificationBuilder,
    private val markAsReadActionCreator: MarkAsReadNotificationFactory
) {

    fun createNotification(data: NotificationData): Notification {
        val pendingIntent = pendingIntentFactory.createPendingIntent(data.notificationId)
        // The mark-as-read action is keyed by both the notification id and the type's name. When
        // showMarkAsRead is false, no action is created and the builder gets null.
        val markAsRead = if (data.showMarkAsRead) {
            markAsReadActionCreator.createMarkAsReadAction(
                data.notificationId,
                data.notificationType.name
            )
        } else {
            null
        }
        return notificationBuilderHelper.build2(
            NotificationData2(
                channelId = stringProvider.getStringFormatted(R.string.notification_channel_id),
                pendingIntent = pendingIntent,
                contentTitle = data.title,
                contentText = data.message,
                action = markAsRead
            )
        )
    }
}
