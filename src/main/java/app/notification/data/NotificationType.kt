/*
 * Lists the notification kinds the app recognizes, with UNKNOWN as the catch-all for anything that
 * does not match. Incoming type strings become constants through from(), and hasPayload() marks
 * the small subset listed as having a payload.
 */
package app.notification.data

/**
 * Constant names must match incoming type strings exactly, because from() uses valueOf; renaming
 * a constant changes which strings parse.
 */
enum class NotificationType {
    GATE_CHANGE,
    DEPARTURE_GATE_CHANGED,
    ETD_CHANGE,
    DELAY_AFTER_CKI_CLOSE,
    DELAY_AFTER_CKI_CLOSE_UPDATE,
    DELAY_BEFORE_CKI_CLOSE,
    DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED,
    DELAY_BEFORE_CKI_CLOSE_UPDATE,
    DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED,
    DELAYED_LUGGAGE,
    DELAYED_LUGGAGE_RUSHED,
    DELAYED_LUGGAGE_RUSHED_WAIT_OPTION,
    DELAYED_LUGGAGE_BUS_TRAIN,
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
    BAGGAGE_DELIVERY_TRAIN_SPECIAL_AIRPORT,
    BAGGAGE_DELIVERY_TRAIN,
    BAGGAGE_DELIVERY_BUS_SPECIAL_AIRPORT,
    BAGGAGE_DELIVERY_BUS,
    BAGGAGE_DELIVERY_STARTED,
    BAGGAGE_DELIVERY_STARTED_INTERMODAL,
    FLIGHT_BAGGAGE_DELIVERY2,
    DIGITAL_BAGGAGE_RECEIPT,
    DELAYED_BAGGAGE,

    OPR_TRAIN,
    WEB_CKI_INVITE,
    OFFER_NOURL,
    OFFER_URL,
    LIVE_ACTIVITY,

    // Perfect Moment
    PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE,
    PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION,
    PERFECT_MOMENT_ANCILLARY_FIRST_BAG,

    /**
     * Returned by from() for null or unmatched strings, so callers always get a constant rather
     * than an exception.
     */
    UNKNOWN;

    /**
     * Membership test against a two-element list; for example ETD_CHANGE gives true and
     * CANCELLATION gives false.
     */
    fun hasPayload(): Boolean {
        return this in notificationsWithPayload
    }

    companion object {
        /**
         * Only GATE_CHANGE and ETD_CHANGE count; adding a constant here is the only way to make
         * hasPayload() return true for it.
         */
        private val notificationsWithPayload =
                listOf(
                    GATE_CHANGE,
                    ETD_CHANGE
                )

        /**
         * valueOf is case-sensitive and does no trimming, so "gate_change" or " GATE_CHANGE" map
         * to UNKNOWN; only IllegalArgumentException, which valueOf throws on no match, is caught.
         */
        fun from(megSc: String?) = try {
            if (megSc != null) valueOf(megSc) else UNKNOWN
        } catch (e: IllegalArgumentException) {
            UNKNOWN
        }
    }
}
