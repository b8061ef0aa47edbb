/*
 * Click event on an expanded live activity; its label is built per call from the journey phase and
 * the flight status.
 */
package app.analytics

data object LiveActivitiesExpanded: AnalyticsEvent(
    trackingEventName = "click flight info live activities",
    category = "live activities",
    action = "click",
) {
    fun withJourneyAndFlightStatusExpanded(journeyStatus: String, flightStatus: String): LiveActivitiesExpanded {
        // Example: ("landed", "on time") gives "flight info live activities expanded |
        // phase:landed | flightstatus:on time".
        val label = "flight info live activities expanded | phase:$journeyStatus | flightstatus:$flightStatus"
        this.label = label
        return this
    }

    override fun toString(): String = "Expanded"
}
