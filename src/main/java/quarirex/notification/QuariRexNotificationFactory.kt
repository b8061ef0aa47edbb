/*
 * Assembles an Android Notification for a flight cancellation. It takes its text from the message
 * creator and builds a tap pending intent for the bound and flight with the cancellation entry
 * point. It attaches a mark-as-read action only on request. The flight key is used both as the
 * intent's flight reference and as the group key.
 */
package quarirex.notification

import android.app.Notification
import app.notification.markread.MarkAsReadNotificationFactory
import app.notification8.NotificationBuilder
import intentfactory.TripAssistantPendingIntentFactory as LorvaToPendingIntentFactory
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class QuariRexNotificationFactory(
    private val lorvaToPendingIntentFactory: LorvaToPendingIntentFactory,
    private val defaultChannelNotificationFactory: NotificationBuilder,
    private val quariRexMessageCreator: QuariRexMessageCreator,
    private val markAsReadActionCreator: MarkAsReadNotificationFactory
) {
    fun createNotification(data: QuariRexNotificationData): Notification {
        val content = quariRexMessageCreator.createMessageFromData(data)

        // This value is reused as the group key below, so notifications with the same flight key
        // share a group key even when their notification ids differ.
        val id = data.flightId.flightKey
        val pendingIntent = lorvaToPendingIntentFactory.createPendingIntent(
            data.boundId,
            data.flightId.flightKey,
            FragmentWayOfEntry.NOTIFICATION_CANCELLATION,
            data.notificationId
        )
        // When showMarkAsRead is false, no action is created and null is passed to the builder.
        // When it is true, notificationId may still be null.
        val markAsRead = if (data.showMarkAsRead) {
            markAsReadActionCreator.createMarkAsReadAction(
                data.notificationId,
                "CANCELLATION"
            )
        } else {
            null
        }
        return defaultChannelNotificationFactory.build(
            title = content.title,
            message = content.message,
            groupKey = id,
            pendingIntent = pendingIntent,
            action = markAsRead
        )
    }
}
