/*
 * Click event sent by trackScanError when the regulatory camera scanner is closed; toString gives
 * its short name.
 */
package app.analytics

data object CameraScannerCloseScanning : AnalyticsEvent(
    trackingEventName = "click camera scanner regulatory",
    category = "misc",
    action = "click",
    label = "camera scanner regulatory close scanning"
) {
    override fun toString(): String = "CameraScannerRegulatoryCloseScanning"
}
