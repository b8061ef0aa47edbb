/*
 * Singleton click event for retrying after an aircraft tracking error, sent with a fixed label.
 */
package app.analytics

data object AircraftTrackingErrorRetry: AnalyticsEvent(
    trackingEventName = "click aircraft tracking button",
    category = "aircraft tracking",
    action = "click",
    label = "aircraft tracking button error retry"
) {
    override fun toString(): String = "Retry"
}
