package app.analytics

/**
 * Matches Disabled in every field except the label, which names the cancelled state.
 */
data object Cancelled : AnalyticsEvent(
    interactionType = "click boarding passes button",
    section = "trip assistant",
    action = "click",
    label = "boarding passes button cancelled",
)
