/*
 * Click event sent by trackSdkInitialized, labelled as the start of regulatory camera scanning.
 */
package app.analytics

data object CameraScannerStartScanning : AnalyticsEvent(
    trackingEventName = "click camera scanner regulatory",
    category = "misc",
    action = "click",
    label = "camera scanner regulatory start scanning"
) {
    override fun toString(): String = "CameraScannerRegulatoryStartScanning"
}
