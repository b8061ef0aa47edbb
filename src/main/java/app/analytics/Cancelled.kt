/*
 * Singleton event value for a cancelled boarding passes button click.
 */
package app.analytics

data object Cancelled : AnalyticsEvent(
    trackingEventName = "click boarding passes button",
    category = "trip assistant",
    action = "click",
    label = "boarding passes button cancelled",
)
