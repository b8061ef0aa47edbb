/*
 * Turns flight notification data into an Android Notification. The text comes from the data
 * mapper, and the tap intent is built from the bound id, flight id and notification id, plus an
 * entry point chosen by notification type. When the data asks for it, a mark-as-read action is
 * added. The flight id is used as the group key, so notifications for one flight are grouped
 * together.
 */
package notification.trip

import android.app.Notification
import android.app.PendingIntent
import app.notification.data.FlightNotificationData
import app.notification.data.NotificationType.*
import app.notification.markread.MarkAsReadNotificationFactory
import app.notification.NotificationDataMapper
import app.notification8.NotificationBuilder
import intentfactory.TripAssistantPendingIntentFactory as LorvaToPendingIntentFactory
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry.*
import javax.inject.Inject

class TripNotificationFactory @Inject constructor(
        private val lorvaToPendingIntentFactory: LorvaToPendingIntentFactory,
        private val defaultChannelNotificationFactory: NotificationBuilder,
        private val messageCreator: NotificationDataMapper,
        private val markAsReadActionCreator: MarkAsReadNotificationFactory
) {

    /**
     * Chooses where a tapped notification opens, keyed by notification type. Several baggage
     * delivery variants, including the bus, train and special-airport ones, share
     * NOTIFICATION_BAGGAGE_DELIVERY. A type missing from this map is not an error, because
     * createNotification falls back to FRAGMENT.
     */
    private val wayOfEntryByType = hashMapOf(
        DELAY_REMOVED to NOTIFICATION_DELAY_REMOVED,
        FLIGHT_NEXT_INFO to NOTIFICATION_FLIGHT_NEXT_INFO,
        BAGGAGE_CLAIM to NOTIFICATION_BAGGAGE_CLAIM,
        BAGGAGE_DELIVERY_BUS to NOTIFICATION_BAGGAGE_DELIVERY,
        BAGGAGE_DELIVERY_BUS_SPECIAL_AIRPORT to NOTIFICATION_BAGGAGE_DELIVERY,
        BAGGAGE_DELIVERY_TRAIN to NOTIFICATION_BAGGAGE_DELIVERY,
        BAGGAGE_DELIVERY_TRAIN_SPECIAL_AIRPORT to NOTIFICATION_BAGGAGE_DELIVERY,
        FLIGHT_BAGGAGE_DELIVERY to NOTIFICATION_BAGGAGE_DELIVERY,
        FLIGHT_BAGGAGE_DELIVERY2 to NOTIFICATION_BAGGAGE_DELIVERY2,
        FLIGHT_REINSTATEMENT to NOTIFICATION_FLIGHT_REINSTATEMENT,
        CONNECTION_INFO_AT_RISK to NOTIFICATION_CONNECTION_AT_RISK,
        CONNECTION_INFO_ACHIEVABLE to NOTIFICATION_CONNECTION_ACHIEVABLE,
        CONNECTION_INFO_UNACHIEVABLE to NOTIFICATION_CONNECTION_UNACHIEVABLE,
        PAX_WAIT_LISTED to NOTIFICATION_PAX_WAIT_LISTED,
        MBP_INFO to NOTIFICATION_MBP_INFO,
        MBP_INFO_STDBY to NOTIFICATION_MBP_INFO_STDBY,
        WEB_CKI_INVITE to NOTIFICATION_WEB_CKI_INVITE,
        OFFER_NOURL to NOTIFICATION_OFFER_NO_URL,
        DEPARTURE_GATE_CHANGED to NOTIFICATION_DEPARTURE_GATE_CHANGED,
        DELAY_AFTER_CKI_CLOSE to NOTIFICATION_DELAY_AFTER_CKI_CLOSE,
        DELAY_AFTER_CKI_CLOSE_UPDATE to NOTIFICATION_DELAY_AFTER_CKI_CLOSE_UPDATE,
        DELAY_BEFORE_CKI_CLOSE to NOTIFICATION_DELAY_BEFORE_CKI_CLOSE,
        DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED to NOTIFICATION_DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED,
        DELAY_BEFORE_CKI_CLOSE_UPDATE to NOTIFICATION_DELAY_BEFORE_CKI_CLOSE_UPDATE,
        DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED to NOTIFICATION_DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED,
        BUS_SERVICE_DELAY_AFTER_CKI to NOTIFICATION_BUS_SERVICE_DELAY_AFTER_CKI,
        BUS_SERVICE_DELAY_DURING_CKI to NOTIFICATION_BUS_SERVICE_DELAY_DURING_CKI,
        BUS_SERVICE_DELAY_UPDATE_AFTER_CKI to NOTIFICATION_BUS_SERVICE_DELAY_UPDATE_AFTER_CKI,
        BUS_SERVICE_DELAY_UPDATE_DURING_CKI to NOTIFICATION_BUS_SERVICE_DELAY_UPDATE_DURING_CKI,
        TRAIN_SERVICE_DELAY_AFTER_CKI to NOTIFICATION_TRAIN_SERVICE_DELAY_AFTER_CKI,
        TRAIN_SERVICE_DELAY_DURING_CKI to NOTIFICATION_TRAIN_SERVICE_DELAY_DURING_CKI,
        TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI to NOTIFICATION_TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI,
        TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI to NOTIFICATION_TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI,
        CANCELLATION to NOTIFICATION_CANCELLATION,
        FLIGHT_CANCELLATION to NOTIFICATION_FLIGHT_CANCELLATION,
        TRAIN_SERVICE_CANCELLATION to NOTIFICATION_TRAIN_SERVICE_CANCELLATION,
        BUS_SERVICE_CANCELLATION to NOTIFICATION_BUS_SERVICE_CANCELLATION,
        BAGGAGE_DELIVERY_STARTED to NOTIFICATION_BAGGAGE_DELIVERY_STARTED,
        BAGGAGE_DELIVERY_STARTED_INTERMODAL to NOTIFICATION_BAGGAGE_DELIVERY_STARTED_INTERMODAL
    )

    fun createNotification(data: FlightNotificationData): Notification {
        // Text mapping runs first. If it throws, the exception leaves this method before any
        // intent or action is created.
        val notificationContent = messageCreator.mapOrThrow(data)
        // Android bundles notifications that share a group key, so every notification for this
        // flight id appears in one group.
        val flightLabel = data.flight.flightId
        // For example, CANCELLATION opens with NOTIFICATION_CANCELLATION, while any type with no
        // entry in the map opens with FRAGMENT.
        val intent: PendingIntent = lorvaToPendingIntentFactory.createPendingIntent(
                data.boundId,
                data.flight.flightId,
                wayOfEntryByType[data.notificationType] ?: FRAGMENT,
                data.notificationId
        )

        // Only built when showMarkAsRead is true. The action carries the notification id and the
        // enum constant's name, and otherwise the builder gets null and adds no action.
        val actions = if (data.showMarkAsRead) {
            markAsReadActionCreator.createMarkAsReadAction(data.notificationId, data.notificationType.name)
        } else null

        return defaultChannelNotificationFactory.build(
                title = notificationContent.title,
                message = notificationContent.message,
                groupKey = flightLabel,
                pendingIntent = intent,
                action = actions
        )
    }
}
