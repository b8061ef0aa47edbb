/*
 * Builds the Android Notification for a gate change. GateChangeNotificationMapper supplies the
 * text, the pending intent opens the bound and flight with the gate-change way of entry, and the
 * mark-as-read action is added only when requested. NotificationBuilder.build then combines them
 * all. Because the flight key is the group key, gate changes for the same flight are grouped
 * together.
 */
package app.notification.gate

import android.app.Notification
import androidx.core.app.NotificationCompat
import app.notification.markread.MarkAsReadNotificationFactory
import app.notification8.NotificationBuilder
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import intentfactory.TripAssistantPendingIntentFactory as LorvaToPendingIntentFactory

class GateChangeNotificationFactory(
    private val lorvaToPendingIntentFactory: LorvaToPendingIntentFactory,
    private val defaultChannelNotificationFactory: NotificationBuilder,
    private val gateChangeMessageCreator: GateChangeNotificationMapper,
    private val markAsReadActionCreator: MarkAsReadNotificationFactory
) {

    fun createNotification(data: GateChangeNotificationData): Notification {

        val content = gateChangeMessageCreator.buildMessage(data)
        // Despite its name, this value is only used as the group key; the displayed title comes
        // from content.title.
        val contentTitle = data.flightId.flightKey;


        val intent = lorvaToPendingIntentFactory.createPendingIntent(
            boundId = data.boundId,
            flightId = data.flightId.flightKey,
            wayOfEntry = FragmentWayOfEntry.NOTIFICATION_GATE_CHANGE,
            notificationId = data.notificationId)

        // The action is null when showMarkAsRead is false, and the notification then carries no
        // action.
        val markAction: NotificationCompat.Action? =  getMarkAction(
            data.showMarkAsRead,
            data.notificationId
        )
        val notification = defaultChannelNotificationFactory.build(
            title = content.title,
            message = content.message,
            groupKey = contentTitle,
            pendingIntent = intent,
            action = markAction
        )

        return notification
    }


    private fun getMarkAction(
        showAction: Boolean,
        notificationId: String?
    ): NotificationCompat.Action? {
        return if (showAction) {
            // "GATE_CHANGE" matches the tag that GateChangeNotificationHandler posts the
            // notification under.
            markAsReadActionCreator.createMarkAsReadAction(
                notificationId,
                "GATE_CHANGE"
            )
        } else {
            null
        }
    }
}
