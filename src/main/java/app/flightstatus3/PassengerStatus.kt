/*
 * Lists passenger booking states, each with a label and a severity, and maps each state to a
 * display type. BookingStatus reuses several of these labels.
 */
package app.flightstatus3

enum class PassengerStatus(val message: String, val severity: Int) {
    UNKNOWN("Unknown", 0),
    CONFIRMED("Confirmed", 0),
    FLOWN("Flown", 0),
    STAND_BY("Stand By", 1),
    WAIT_LIST("Wait List", 2),
    REQUESTED("Requested", 3),
    SCHEDULE_CHANGE("Schedule Change", 4),
    NOT_POSSIBLE("Not Possible", 5),
    CANCELLED("Cancelled", 6),

    ;

    /**
     * CANCELLED, SCHEDULE_CHANGE and NOT_POSSIBLE are errors. STAND_BY, WAIT_LIST and REQUESTED
     * are info. UNKNOWN, CONFIRMED and FLOWN map to NONE.
     */
    fun getStatusType(): StatusType = when (this) {
        CANCELLED, SCHEDULE_CHANGE, NOT_POSSIBLE -> StatusType.ERROR
        WAIT_LIST, STAND_BY, REQUESTED -> StatusType.INFO
        else -> StatusType.NONE
    }

    companion object {
        /**
         * The match ignores case. Null or unmatched input falls back to UNKNOWN.
         */
        fun findByMessage(message: String?) = values().firstOrNull { it.message.equals(message, true) } ?: UNKNOWN
    }
}
