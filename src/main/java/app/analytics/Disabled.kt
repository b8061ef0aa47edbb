/*
 * Singleton event value for a click on the greyed-out boarding passes button.
 */
package app.analytics

data object Disabled : AnalyticsEvent(
    trackingEventName = "click boarding passes button",
    category = "trip assistant",
    action = "click",
    label = "boarding passes button greyed out",
)
