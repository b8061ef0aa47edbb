package app.analytics

/**
 * Action is show under airport maps, unlike the entry point events under trip assistant.
 */
data object ShowMap : AnalyticsEvent(
    interactionType = "show airport maps loaded",
    section = "airport maps",
    action = "show",
    label = "display airport maps loaded",
)
