/*
 * Scan event sent by trackScanFailure when the regulatory camera scanner fails to read a scan.
 */
package app.analytics

data object CameraScannerFailureScanning : AnalyticsEvent(
    trackingEventName = "click camera scanner regulatory",
    category = "misc",
    action = "scan",
    label = "camera scanner regulatory failure scanning"
) {
    override fun toString(): String = "CameraScannerRegulatoryFailureScanning"
}
