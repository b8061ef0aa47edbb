/*
 * Singleton event value for the airport maps transfer button being shown.
 */
package app.analytics

data object TransferCardEntrypointVisible : AnalyticsEvent(
    trackingEventName = "show airport maps button",
    category = "trip assistant",
    action = "show",
    label = "display airport maps button transfer",
)
