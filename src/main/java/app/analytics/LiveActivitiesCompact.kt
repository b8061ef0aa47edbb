/*
 * Click event on a compact live activity; its label is built per call from the journey phase and
 * the flight status.
 */
package app.analytics

data object LiveActivitiesCompact: AnalyticsEvent(
    trackingEventName = "click flight info live activities",
    category = "live activities",
    action = "click",
) {
    fun withJourneyAndFlightStatus(journeyStatus: String, flightStatus: String): LiveActivitiesCompact {
        // Example: ("boarding", "delayed") gives "flight info live activities compact |
        // phase:boarding | flightstatus:delayed".
        val label = "flight info live activities compact | phase:$journeyStatus | flightstatus:$flightStatus"
        this.label = label
        return this
    }

    override fun toString(): String = "Compact"
}
