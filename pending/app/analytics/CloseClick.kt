package app.analytics

/**
 * Shares interaction type, section and action with RetryClick; only the label differs.
 */
data object CloseClick : AnalyticsEvent(
    interactionType = "click airport maps button",
    section = "airport maps",
    action = "click",
    label = "airport maps button error close",
)
