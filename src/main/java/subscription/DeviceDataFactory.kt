/*
 * Assembles the DeviceData for a subscription request from the app locale, a device info snapshot,
 * the stored push token, the app version name and the injected application id.
 */
package subscription

import app.common.ApplicationLocaleProvider
import device2.AppVersion
import app.device2.DeviceInfoProvider
import app.preferences.DevicePreferences
import com.ixlelia.lhgroupapp.notification.data.subscription.api.DeviceData

class DeviceDataFactory(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val applicationId: String,
    private val devicePreferences: DevicePreferences,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val appVersionProvider: AppVersion,
) {

    fun createDeviceData(): DeviceData {
        // Fetched once, so the id, OS version and name all come from the same snapshot.
        val deviceInfo = deviceInfoProvider.getDeviceInfo()
        return DeviceData(
            language = applicationLocaleProvider.getLanguage(),
            countryRegion = applicationLocaleProvider.getCountryRegion(),
            deviceId = deviceInfo.deviceId,
            pushNotificationToken = devicePreferences.getPushToken(),
            osVersion = deviceInfo.osVersion,
            deviceName = deviceInfo.deviceName,
            appVersion = appVersionProvider.versionName,
            appId = applicationId,
        )
    }
}
