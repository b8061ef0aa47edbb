/*
 * Defines a "trip assistant" click event that has the same tracking name as
 * BoardingPassButtonClick but a different label.
 */
package app.analytics

data object LorvaToEnabled : AnalyticsEvent(
    trackingEventName = "click boarding passes button",
    category = "trip assistant",
    action = "click",
    label = "boarding passes button active",
) {
    override fun toString(): String = "Enabled"
}
