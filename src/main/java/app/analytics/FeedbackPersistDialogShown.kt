/*
 * Show event for the moment the dialog offering to save feedback locally is displayed.
 */
package app.analytics

data object FeedbackPersistDialogShown : AnalyticsEvent(
    trackingEventName = "feedback persistence dialog shown",
    category = "feedback persistence",
    action = "show",
    label = "display save feedback dialog"
) {
    override fun toString(): String = "FeedbackPersistenceDialogShown"
}
