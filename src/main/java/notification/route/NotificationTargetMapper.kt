/*
 * Maps each NotificationType to the NotificationTarget that NotificationRouter uses to choose
 * between a URL redirect, loading a flight, or no redirect. The when has no else branch, so the
 * compiler requires every NotificationType value to be listed. A newly added type therefore fails
 * to compile until it is placed in one of the three groups.
 */
package notification.route

import app.notification.data.NotificationType
import app.notification.data.NotificationType.*

/**
 * Determines the target type for a notification based on its type.
 */
class NotificationTargetMapper {

    /**
     * Maps a notification type to its navigation target.
     *
     * Examples:
     * - FLIGHT_CANCELLATION -> FLIGHT
     * - OFFER_URL -> URL
     * - LIVE_ACTIVITY -> UNKNOWN
     */
    fun toTarget(notificationType: NotificationType): NotificationTarget = when (notificationType) {
        // Types in this group make the router return NoRedirectData without any loading.
        LIVE_ACTIVITY,
        UNKNOWN,
            -> NotificationTarget.UNKNOWN

        // For these, the router reads the "url" entry of the custom data and uses an empty string
        // when it is missing, so OFFER_NOURL still produces a UrlRedirectData.
        OFFER_URL,
        OFFER_NOURL,
        DELAYED_LUGGAGE,
        DELAYED_LUGGAGE_RUSHED,
        DELAYED_LUGGAGE_RUSHED_WAIT_OPTION,
        DELAYED_LUGGAGE_BUS_TRAIN,
            -> NotificationTarget.URL

        // For these, the router loads flight info using the type converted by NotificationMapper;
        // a failed load becomes NoRedirectData instead of an error.
        GATE_CHANGE,
        DEPARTURE_GATE_CHANGED,
        ETD_CHANGE,
        DELAY_AFTER_CKI_CLOSE,
        DELAY_AFTER_CKI_CLOSE_UPDATE,
        DELAY_BEFORE_CKI_CLOSE,
        DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED,
        DELAY_BEFORE_CKI_CLOSE_UPDATE,
        DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED,
        BUS_SERVICE_DELAY_AFTER_CKI,
        BUS_SERVICE_DELAY_DURING_CKI,
        BUS_SERVICE_DELAY_UPDATE_AFTER_CKI,
        BUS_SERVICE_DELAY_UPDATE_DURING_CKI,
        TRAIN_SERVICE_DELAY_AFTER_CKI,
        TRAIN_SERVICE_DELAY_DURING_CKI,
        TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI,
        TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI,
        CANCELLATION,
        FLIGHT_CANCELLATION,
        BUS_SERVICE_CANCELLATION,
        TRAIN_SERVICE_CANCELLATION,
        CHECKIN_OPEN,
        DELAY_REMOVED,
        BOARDING_OPEN,
        REBOOKING_INFO,
        MBP_INFO,
        MBP_INFO_STDBY,
        FLIGHT_NEXT_INFO,
        PAX_WAIT_LISTED,
        FLIGHT_REINSTATEMENT,
        CONNECTION_INFO_AT_RISK,
        CONNECTION_INFO_ACHIEVABLE,
        CONNECTION_INFO_UNACHIEVABLE,
        BAGGAGE_CLAIM,
        FLIGHT_BAGGAGE_DELIVERY,
        FLIGHT_BAGGAGE_DELIVERY2,
        BAGGAGE_DELIVERY_BUS,
        BAGGAGE_DELIVERY_BUS_SPECIAL_AIRPORT,
        BAGGAGE_DELIVERY_TRAIN,
        BAGGAGE_DELIVERY_TRAIN_SPECIAL_AIRPORT,
        BAGGAGE_DELIVERY_STARTED,
        BAGGAGE_DELIVERY_STARTED_INTERMODAL,
        DIGITAL_BAGGAGE_RECEIPT,
        DELAYED_BAGGAGE,
        OPR_TRAIN,
        WEB_CKI_INVITE,
        PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE,
        PERFECT_MOMENT_ANCILLARY_FIRST_BAG,
        PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION,
            -> NotificationTarget.FLIGHT
    }
}
