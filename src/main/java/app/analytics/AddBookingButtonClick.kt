/*
 * Defines the analytics event sent when the add-booking button on the home screen is clicked.
 */
package app.analytics

data object AddBookingButtonClick : AnalyticsEvent(
    trackingEventName = "click add booking button",
    category = "home",
    action = "click",
    label = "add booking button home screen",
) {
    override fun toString(): String = "AddBooking"
}
