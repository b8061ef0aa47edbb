/*
 * Lists flight milestones, each with a numeric code and a label. Lookup is by exact label, with
 * UNKNOWN as the fallback.
 */
package app.flightstatus3

enum class FlightEvent(val code: Int, val message: String) {
    UNKNOWN(-1, "Unknown"),
    CHECKIN_OPEN(0, "Check-In Open"),
    CHECKIN_CLOSED(1, "Check-In Closed"),
    BOARDING_OPEN(2, "Boarding Open"),
    BOARDING_CLOSED(3, "Boarding Closed"),
    OFFBLOCKS(4, "Offblocks"),
    TAKEOFF(5, "Takeoff"),
    TOUCHDOWN(6, "Touchdown"),
    ONBLOCKS(7, "Onblocks"),
    OUTDATED(8, "Outdated");

    companion object {
        /**
         * Unlike FlightStatus, this match is case-sensitive. Both "takeoff" and null give UNKNOWN,
         * which has code -1.
         */
        fun findByMessage(message: String?) = FlightEvent.values().firstOrNull { it.message == message } ?: UNKNOWN

        /** [findByMessage] under the name the booking response's mapper calls it by. */
        fun fromString(message: String?) = findByMessage(message)
    }

}
