package app.analytics

/**
 * The label reads greyed out, not the object's name, and alone separates this from Cancelled.
 */
data object Disabled : AnalyticsEvent(
    interactionType = "click boarding passes button",
    section = "trip assistant",
    action = "click",
    label = "boarding passes button greyed out",
)
