/*
 * Click event for the close button of the PNR transfer, with a fixed label.
 */
package app.analytics

data object PnrTransferCloseClick : AnalyticsEvent(
    trackingEventName = "click pnr transfer close button",
    category = "pnr transfer",
    action = "click",
    label = "pnr transfer close button"
) {
    override fun toString(): String = "CloseClick"
}
