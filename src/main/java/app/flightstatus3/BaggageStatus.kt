/*
 * Enumerates baggage handling stages. Each stage is paired with the string it is matched by, and
 * findByValue turns such a string back into a constant.
 */
package app.flightstatus3

enum class BaggageStatus(private val value: String) {
    TAG_ISSUED("tagIssued"),
    CHECKED_IN("checkedIn"),
    IN_PROGRESS("inProgress"),
    LOADED_ON_AIRCRAFT("loadedOnAircraft"),
    NOT_LOADED_ON_AIRCRAFT("notLoadedOnAircraft"),
    OFFLOADING("offloading"),
    OFFLOADED("offloaded"),
    ARRIVED_AT_AIRPORT("arrivedAtAirport"),
    TRANSFER_IN_PROGRESS("transferInProgress"),
    BAG_ARRIVED("arrived"),
    NOT_ARRIVED_AT_AIRPORT("notArrived");

    fun getValue() = value

    companion object {
        /**
         * This is an exact, case-sensitive match, so "arrived" gives BAG_ARRIVED but "Arrived"
         * gives null. A null or unmatched string also gives null, not a default.
         */
        fun findByValue(value: String?) = values().firstOrNull { it.getValue() == value }
    }
}
