/*
 * Maps a NotificationType to the BoundsType it applies to through a single when expression,
 * holding no state and calling nothing else, so results depend only on the argument.
 */
package app.notification10

import app.bounds.BoundsType
import app.notification.data.NotificationType

/**
 * Stateless, so one instance can be shared or created freely.
 */
class NotificationMapper {

    /**
     * Every type yields BoundsType.ALL_BOUNDS except REBOOKING_INFO, which yields
     * BoundsType.IRREG; for example GATE_CHANGE or UNKNOWN gives ALL_BOUNDS, while REBOOKING_INFO
     * gives IRREG.
     */
    fun mapNotificationType(notificationType: NotificationType): BoundsType =
        when (notificationType) {
            // The when has no else branch, so the compiler holds it exhaustive over
            // NotificationType: any constant added there must be placed in this group or given its
            // own branch before the code builds, instead of quietly falling into a default. Adding
            // a type to this list is all it takes to give it ALL_BOUNDS.
            NotificationType.GATE_CHANGE,
            NotificationType.DEPARTURE_GATE_CHANGED,
            NotificationType.ETD_CHANGE,
            NotificationType.DELAY_AFTER_CKI_CLOSE,
            NotificationType.DELAY_AFTER_CKI_CLOSE_UPDATE,
            NotificationType.DELAY_BEFORE_CKI_CLOSE,
            NotificationType.DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED,
            NotificationType.DELAY_BEFORE_CKI_CLOSE_UPDATE,
            NotificationType.DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED,
            NotificationType.BUS_SERVICE_DELAY_AFTER_CKI,
            NotificationType.BUS_SERVICE_DELAY_DURING_CKI,
            NotificationType.BUS_SERVICE_DELAY_UPDATE_AFTER_CKI,
            NotificationType.BUS_SERVICE_DELAY_UPDATE_DURING_CKI,
            NotificationType.TRAIN_SERVICE_DELAY_AFTER_CKI,
            NotificationType.TRAIN_SERVICE_DELAY_DURING_CKI,
            NotificationType.TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI,
            NotificationType.TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI,
            NotificationType.CANCELLATION,
            NotificationType.FLIGHT_CANCELLATION,
            NotificationType.BUS_SERVICE_CANCELLATION,
            NotificationType.TRAIN_SERVICE_CANCELLATION,
            NotificationType.CHECKIN_OPEN,
            NotificationType.DELAY_REMOVED,
            NotificationType.BOARDING_OPEN,
            NotificationType.MBP_INFO,
            NotificationType.MBP_INFO_STDBY,
            NotificationType.FLIGHT_NEXT_INFO,
            NotificationType.PAX_WAIT_LISTED,
            NotificationType.FLIGHT_REINSTATEMENT,
            NotificationType.CONNECTION_INFO_AT_RISK,
            NotificationType.CONNECTION_INFO_ACHIEVABLE,
            NotificationType.CONNECTION_INFO_UNACHIEVABLE,
            NotificationType.BAGGAGE_CLAIM,
            NotificationType.FLIGHT_BAGGAGE_DELIVERY,
            NotificationType.FLIGHT_BAGGAGE_DELIVERY2,
            NotificationType.BAGGAGE_DELIVERY_TRAIN_SPECIAL_AIRPORT,
            NotificationType.BAGGAGE_DELIVERY_TRAIN,
            NotificationType.BAGGAGE_DELIVERY_BUS_SPECIAL_AIRPORT,
            NotificationType.BAGGAGE_DELIVERY_BUS,
            NotificationType.BAGGAGE_DELIVERY_STARTED,
            NotificationType.BAGGAGE_DELIVERY_STARTED_INTERMODAL,
            NotificationType.DIGITAL_BAGGAGE_RECEIPT,
            NotificationType.DELAYED_BAGGAGE,
            NotificationType.OPR_TRAIN,
            NotificationType.WEB_CKI_INVITE,
            NotificationType.OFFER_NOURL,
            NotificationType.OFFER_URL,
            NotificationType.LIVE_ACTIVITY,
            NotificationType.PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE,
            NotificationType.PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION,
            NotificationType.PERFECT_MOMENT_ANCILLARY_FIRST_BAG,
            NotificationType.DELAYED_LUGGAGE,
            NotificationType.DELAYED_LUGGAGE_RUSHED,
            NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION,
            NotificationType.DELAYED_LUGGAGE_BUS_TRAIN,
            NotificationType.UNKNOWN -> BoundsType.ALL_BOUNDS

            // REBOOKING_INFO is the only type routed to IRREG; moving another type from the group
            // above into this branch makes it map to IRREG too.
            NotificationType.REBOOKING_INFO -> BoundsType.IRREG
        }
}
