/*
 * Singleton event value for closing the airport maps error.
 */
package app.analytics

data object CloseClick : AnalyticsEvent(
    trackingEventName = "click airport maps button",
    category = "airport maps",
    action = "click",
    label = "airport maps button error close",
)
