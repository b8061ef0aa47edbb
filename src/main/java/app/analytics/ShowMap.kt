/*
 * Singleton event value for the airport maps screen being shown once loaded.
 */
package app.analytics

data object ShowMap : AnalyticsEvent(
    trackingEventName = "show airport maps loaded",
    category = "airport maps",
    action = "show",
    label = "display airport maps loaded",
)
