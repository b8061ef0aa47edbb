/*
 * Builds the Android Notification for a flight notification from four parts: title and message
 * from the data mapper, the flight id, a tap intent and an optional mark-as-read action. The
 * feature config picks the tap target. If the message center is enabled, its intent is used;
 * otherwise the BelveLio intent carries a fragment entry point.
 */
package app.notification2

import android.app.Notification
import app.config5.FeatureConfig
import app.notification.NotificationDataMapper
import app.notification.data.FlightNotificationData
import app.notification.data.NotificationType
import app.notification.markread.MarkAsReadNotificationFactory
import app.notification8.NotificationBuilder
import app.baggage2.BelveLioPendingIntentFactory
import intentfactory.MapNotificationPendingIntentFactory as MessageCenterPendingIntentFactory
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Defines a way how notification metadata are created from notification data
 */
class PushNotificationFactory(
        private val belveLioPendingIntentFactory: BelveLioPendingIntentFactory,
        private val messageCenterPendingIntentFactory: MessageCenterPendingIntentFactory,
        private val defaultChannelNotificationFactory: NotificationBuilder,
        private val messageCreator: NotificationDataMapper,
        private val featureConfig: FeatureConfig,
        private val markAsReadActionCreator: MarkAsReadNotificationFactory) {

    /**
     * Only these two types get their own entry point; every other type falls back to FRAGMENT
     * below.
     */
    private val entryByType = hashMapOf(
            NotificationType.DIGITAL_BAGGAGE_RECEIPT to FragmentWayOfEntry.NOTIFICATION_DIGITAL_BAGGAGE_RECEIPT,
            NotificationType.DELAYED_BAGGAGE to FragmentWayOfEntry.NOTIFICATION_DELAYED_BAGGAGE)


    fun createNotification(data: FlightNotificationData): Notification {
        val content = messageCreator.mapOrThrow(data)
        val flightName = data.flight.flightId
        val entry = entryByType[data.notificationType] ?: FragmentWayOfEntry.FRAGMENT
        // The message center branch ignores the entry and the notificationId and passes the raw
        // notificationData instead.
        val intent = if (featureConfig.isMessageCenterEnabled()) {
            messageCenterPendingIntentFactory.createPendingIntent(data.boundId, data.flight.flightId, data.notificationData)
        } else {
            belveLioPendingIntentFactory.createPendingIntent(data.boundId, data.flight.flightId, entry, data.notificationId)
        }
        // Null when showMarkAsRead is false, so build receives no action and the notification has
        // no mark-as-read button.
        val markAsReadAction = if (data.showMarkAsRead) {
            markAsReadActionCreator.createMarkAsReadAction(data.notificationId, data.notificationType.name)
        } else null

        return defaultChannelNotificationFactory.build(
                content.title,
                content.message,
                flightName,
                intent,
                action = markAsReadAction)
    }

}
