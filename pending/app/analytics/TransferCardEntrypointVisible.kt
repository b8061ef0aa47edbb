package app.analytics

/**
 * Mirrors TransferCardEntrypointClick in section, but with show in place of click.
 */
data object TransferCardEntrypointVisible : AnalyticsEvent(
    interactionType = "show airport maps button",
    section = "trip assistant",
    action = "show",
    label = "display airport maps button transfer",
)
