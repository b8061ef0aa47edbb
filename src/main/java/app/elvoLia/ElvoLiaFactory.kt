/*
 * Turns an ElvoLiaData into an Android Notification. The text comes from FlightEtdChangeMapper,
 * the flightKey drives both the group key and the tap intent, and a mark-as-read action is
 * attached only when the data asks for one.
 */
package app.elvoLia

import android.app.Notification
import app.notification.markread.MarkAsReadNotificationFactory
import app.notification8.NotificationBuilder
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import intentfactory.TripAssistantPendingIntentFactory as LorvaToPendingIntentFactory

class ElvoLiaFactory(private val lorvaToPendingIntentFactory: LorvaToPendingIntentFactory,
                                   private val defaultChannelNotificationFactory: NotificationBuilder,
                                   private val messageCreator: FlightEtdChangeMapper,
                                   private val markAsReadActionCreator: MarkAsReadNotificationFactory) {

    fun createNotification(notificationData: ElvoLiaData): Notification {
        val notificationContent = messageCreator.createNotificationFromData(notificationData) // If this errors, the rest is never invoked...
        // The flightKey serves as the group key, so notifications for the same flight share a
        // group.
        val tag = notificationData.flightId.flightKey
        val pendingIntent = lorvaToPendingIntentFactory.createPendingIntent(notificationData.boundId, notificationData.flightId.flightKey, FragmentWayOfEntry.NOTIFICATION_ETD_CHANGE, notificationData.notificationId)

        // With showMarkAsRead false the action is null; the "ETD_CHANGE" type string matches the
        // one ElvoLiaProcessor uses.
        val markAsReadAction = if (notificationData.showMarkAsRead) markAsReadActionCreator.createMarkAsReadAction(notificationData.notificationId, "ETD_CHANGE") else null

        return defaultChannelNotificationFactory.build(
            title = notificationContent.title,
            message = notificationContent.message,
            groupKey = tag,
            pendingIntent = pendingIntent,
            action = markAsReadAction
        )
    }
}
