/*
 * Click event for opening the help center without a PNR, with a fixed label.
 */
package app.analytics

data object SelfServiceWithoutPnr : AnalyticsEvent(
    trackingEventName = "click pnr selection without pnr",
    category = "self services guidance",
    action = "click",
    label = "open help center without pnr"
) {
    override fun toString(): String = "WithoutPnr"
}
