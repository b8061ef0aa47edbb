package app.trip3

import app.flightstatus3.StatusType

/**
 * The status a flight carries over its events' own statuses (app.flightstatus.FlightStatusResolver):
 * a message and a type, each null when the override leaves it to the event status, and whether the
 * resolver should take the event statuses outright.
 */
class FlightStatusOverride(
    private val overrideMessage: String? = null,
    private val overrideType: StatusType? = null,
    private val fallbackPreferred: Boolean = false,
) {
    fun message(): String? = overrideMessage

    fun statusType(): StatusType? = overrideType

    fun isFallbackPreferred(): Boolean = fallbackPreferred

    companion object {
        /** No override: message and type come from the event statuses. */
        val NONE = FlightStatusOverride()
    }
}
