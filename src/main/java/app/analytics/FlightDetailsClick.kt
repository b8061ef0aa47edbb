/*
 * Click event for the aircraft tracking button in flight details, with a fixed label.
 */
package app.analytics

data object FlightDetailsClick: AnalyticsEvent(
    trackingEventName = "click aircraft tracking button",
    category = "flight details",
    action = "click",
    label = "aircraft tracking button"
) {
    override fun toString(): String = "FlightDetails"
}
