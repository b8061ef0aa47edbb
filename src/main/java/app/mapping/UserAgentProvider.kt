/*
 * Builds a slash-separated user-agent string from the app label, version name, OS version tag and
 * manufacturer, and fetches fresh device info on every read.
 */
package app.mapping

import app.device2.DeviceInfo
import app.device2.DeviceInfoProvider
import app.label.AppLabelProvider
import device2.AppVersion

class UserAgentProvider(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val appNameProvider: AppLabelProvider,
    private val appVersionProvider: AppVersion
) {

    val userAgent: String
        get() {
            return buildUserAgent(appName, deviceInfo)
        }

    /**
     * For example, label App, version 1.2, tag 13-android_33 and maker M give
     * App/1.2/13-android_33/M.
     */
    private fun buildUserAgent(
        appName: String,
        deviceInfo: DeviceInfo
    ): String = "$appName/" +
        "${appVersionProvider.versionName}/" +
        "${deviceInfo.osVersion}/" +
        deviceInfo.manufacturer


    private val appName: String
        get() = appNameProvider.appLabel

    private val deviceInfo: DeviceInfo
        get() = deviceInfoProvider.getDeviceInfo()

}
