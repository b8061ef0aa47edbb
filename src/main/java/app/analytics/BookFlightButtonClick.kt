/*
 * Defines the analytics event sent when the book-flight button on the home screen is clicked.
 */
package app.analytics

data object BookFlightButtonClick : AnalyticsEvent(
    trackingEventName = "click book flight button",
    category = "home",
    action = "click",
    label = "book flight button home screen",
) {
    override fun toString(): String = "BookFlight"
}
