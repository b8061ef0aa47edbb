/*
 * Defines the analytics event for the check-in button on the active flight widget, under the
 * "flight widget" category.
 */
package app.analytics

data object CheckInButtonClick : AnalyticsEvent(
    trackingEventName = "click checkin button",
    category = "flight widget",
    action = "click",
    label = "checkin button active flight widget",
) {
    override fun toString(): String = "CheckInButton"
}
