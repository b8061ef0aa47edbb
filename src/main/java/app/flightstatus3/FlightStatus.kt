/*
 * Maps flight status labels to constants, and maps each constant to a display type.
 */
package app.flightstatus3

enum class FlightStatus(val message: String) {
    ON_TIME("On Time"),
    DELAYED("Delayed"),
    NEXT_INFO("Next Info"),
    DEPARTED("Departed"),
    ARRIVED("Arrived"),
    EARLY("Early"),
    UNKNOWN("Unknown");

    /**
     * DELAYED and NEXT_INFO are shown as errors, and ON_TIME, DEPARTED and ARRIVED as success.
     * EARLY and UNKNOWN fall through to NONE.
     */
    val statusType: StatusType get() = when (this) {
        DELAYED, NEXT_INFO -> StatusType.ERROR
        ON_TIME, DEPARTED, ARRIVED -> StatusType.SUCCESS
        else -> StatusType.NONE
    }

    companion object {
        /**
         * The match ignores case, so "on time" gives ON_TIME. Null or unmatched input gives
         * UNKNOWN.
         */
        fun findByMessage(message: String?) = values().firstOrNull { it.message.equals(message, true) } ?: UNKNOWN

        /** [findByMessage] under the name the booking response's mapper calls it by. */
        fun fromString(message: String?) = findByMessage(message)

    }
}
