/*
 * Singleton click event for closing the aircraft tracking error, sent with a fixed label.
 */
package app.analytics

data object AircraftTrackingErrorClose: AnalyticsEvent(
    trackingEventName = "click aircraft tracking button",
    category = "aircraft tracking",
    action = "click",
    label = "aircraft tracking button error close"
) {
    override fun toString(): String = "Close"
}
