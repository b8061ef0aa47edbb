/*
 * Defines the analytics event for the see-details button on the active flight widget, with its own
 * tracking name and label.
 */
package app.analytics

data object SeeDetailsButtonClick : AnalyticsEvent(
    trackingEventName = "click see details button",
    category = "flight widget",
    action = "click",
    label = "see details button active flight widget",
) {
    override fun toString(): String = "SeeDetailsButton"
}
