package app.tracking

import app.analytics.AnalyticsListener
import app.analytics.UserProperty
import app.device2.DeviceInfoProvider

class DeviceInfoTracker(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val tracker: AnalyticsListener,
) {

    fun trackDeviceInfo() {
        // The model is read on each call and sent unchanged as the DeviceModel property.
        val deviceModel = deviceInfoProvider.getDeviceInfo().deviceModel
        tracker.onUserProperty(UserProperty.DeviceModel(deviceModel))
    }
}
