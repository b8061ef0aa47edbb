/*
 * Orders the stages of a trip by an integer code and maps codes back to stages.
 */
package app.flightstatus

enum class FlightPhase(internal val code: Int) {
    BEFORE_FLIGHT(0),
    CHECKIN(1),
    BAGGAGE_DROP(2),
    TRANSFER(3),
    BOARDING(4),
    INFLIGHT(5),
    LANDED(6),
    WELCOME(7),
    PAST(8);

    /**
     * True only for a strictly lower code, so a phase is never before itself.
     */
    fun isBefore(flightPhase: FlightPhase): Boolean {
        return code < flightPhase.code
    }

    companion object {

        const val NO_INFO = -1

        /** The phase of [code]; an unknown code (NO_INFO) gives the first phase (guess). */
        fun fromCode(code: Int): FlightPhase = findByCode(code) ?: BEFORE_FLIGHT

        /**
         * Linear scan over all values; returns null when nothing matches, for example NO_INFO.
         */
        fun findByCode(code: Int): FlightPhase? {
            for (flightPhase in FlightPhase.values()) {
                if (flightPhase.code == code) {
                    return flightPhase
                }
            }
            return null
        }
    }
}
