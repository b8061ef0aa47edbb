/*
 * Defines the analytics event sent when the flight widget itself is clicked, not one of its
 * buttons.
 */
package app.analytics

data object TaltaRoClick : AnalyticsEvent(
    trackingEventName = "click flight widget",
    category = "flight widget",
    action = "click",
    label = "flight info flight widget",
) {
    override fun toString(): String = "Widget"
}
