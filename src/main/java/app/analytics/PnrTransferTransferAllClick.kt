/*
 * Click event for the transfer-all button of the PNR transfer, with a fixed label.
 */
package app.analytics

data object PnrTransferTransferAllClick : AnalyticsEvent(
    trackingEventName = "click pnr transfer transfer all button",
    category = "pnr transfer",
    action = "click",
    label = "pnr transfer transfer all button"
) {
    override fun toString(): String = "TransferAllClick"
}
