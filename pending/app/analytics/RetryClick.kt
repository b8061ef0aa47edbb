package app.analytics

/**
 * The label alone separates this from CloseClick, so the two labels must stay distinct.
 */
data object RetryClick : AnalyticsEvent(
    interactionType = "click airport maps button",
    section = "airport maps",
    action = "click",
    label = "airport maps button error retry",
)
