/*
 * Singleton event value for a click on the airport maps transfer button.
 */
package app.analytics

data object TransferCardEntrypointClick : AnalyticsEvent(
    trackingEventName = "click airport maps button",
    category = "trip assistant",
    action = "click",
    label = "airport maps button transfer",
)
