/*
 * Singleton event value for a retry click on the airport maps error.
 */
package app.analytics

data object RetryClick : AnalyticsEvent(
    trackingEventName = "click airport maps button",
    category = "airport maps",
    action = "click",
    label = "airport maps button error retry",
)
