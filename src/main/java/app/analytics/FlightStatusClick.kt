/*
 * Click event for the aircraft tracking button in flight status, with a fixed label.
 */
package app.analytics

data object FlightStatusClick: AnalyticsEvent(
    trackingEventName = "click aircraft tracking button",
    category = "flight status",
    action = "click",
    label = "aircraft tracking button"
) {
    override fun toString(): String = "FlightStatus"
}
