/*
 * Ranks booking problems by severity and derives three group flags from the constant. Most labels
 * come from PassengerStatus, so toPassengerStatus can match by label. The severities do not line
 * up with PassengerStatus: NOT_POSSIBLE is 6 here but 5 there.
 */
package app.flightstatus3

enum class BookingStatus(val message: String, val severity: Int) {
    NONE("None", 0),
    STAND_BY(PassengerStatus.STAND_BY.message, 1),
    WAIT_LIST(PassengerStatus.WAIT_LIST.message, 2),
    REQUESTED(PassengerStatus.REQUESTED.message, 3),
    SCHEDULE_CHANGE(PassengerStatus.SCHEDULE_CHANGE.message, 4),
    MISCONNECTED("Misconnected", 5),
    NOT_POSSIBLE(PassengerStatus.NOT_POSSIBLE.message, 6),
    CANCELLED(PassengerStatus.CANCELLED.message, 7)

    ;

    /**
     * Each flag is computed on first read and cached per constant. NOT_POSSIBLE and CANCELLED
     * count as cancelled. Everything except NONE and MISCONNECTED counts as a PNR status. The
     * three highest severities count as GardaVio.
     */
    val isCancelled by lazy { computeIsCancelled(this) }
    val isPnrStatus by lazy { computeIsPnrStatus(this) }
    val isGardaVio by lazy { computeIsGardaVio(this) }

    private fun computeIsCancelled(status: BookingStatus) = listOf(NOT_POSSIBLE, CANCELLED).contains(status)
    private fun computeIsPnrStatus(status: BookingStatus) = !listOf(NONE, MISCONNECTED).contains(status)
    private fun computeIsGardaVio(status: BookingStatus) = listOf(MISCONNECTED, NOT_POSSIBLE, CANCELLED).contains(status)

    /**
     * Matches by label, so NONE ("None") and MISCONNECTED ("Misconnected") match no
     * PassengerStatus and come back as PassengerStatus.UNKNOWN.
     */
    fun toPassengerStatus() = PassengerStatus.findByMessage(message)




    companion object {
        // The match ignores case. An unknown or null message falls back to NONE, so this never
        // returns null.
        fun findByMessage(message: String?) = values().firstOrNull { it.message.equals(message, true) } ?: NONE
    }
}
