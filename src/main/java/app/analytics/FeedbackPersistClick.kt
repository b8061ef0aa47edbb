/*
 * Click event for saving feedback locally, with a fixed label and a short name.
 */
package app.analytics

data object FeedbackPersistClick : AnalyticsEvent(
    trackingEventName = "click persist feedback",
    category = "feedback persistence",
    action = "click",
    label = "save feedback locally"
) {
    override fun toString(): String = "ClickPersistFeedback"
}
