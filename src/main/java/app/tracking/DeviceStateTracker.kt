/*
 * Runs the accessibility, dark-mode and device-info trackers in a fixed order as one device-state
 * report.
 */
package app.tracking

import app.analytics.Tracker

class DeviceStateTracker(
    private val accessibilityTracker: Tracker,
    private val darkModeTracker: DarkModeTracker,
    private val deviceInfoTracker: DeviceInfoTracker,
) {

    fun trackDeviceState() {
        accessibilityTracker.track()
        darkModeTracker.trackDarkMode()
        deviceInfoTracker.trackDeviceInfo()
    }
}
