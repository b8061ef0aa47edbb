/*
 * Click event for the cancel button of the PNR transfer, with a fixed label.
 */
package app.analytics

data object PnrTransferCancelClick : AnalyticsEvent(
    trackingEventName = "click pnr transfer cancel button",
    category = "pnr transfer",
    action = "click",
    label = "pnr transfer cancel button"
) {
    override fun toString(): String = "CancelClick"
}
