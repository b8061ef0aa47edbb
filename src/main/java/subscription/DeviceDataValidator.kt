/*
 * Accepts DeviceData only when every listed string field, including provider and deviceType, is
 * non-blank and the push token is non-null and non-blank.
 */
package subscription

import com.ixlelia.lhgroupapp.notification.data.subscription.api.DeviceData

class DeviceDataValidator {

    fun isValid(deviceData: DeviceData): Boolean {
        return with(deviceData) {
            // The && chain stops at the first failing field; whitespace-only values fail
            // isNotBlank.
            appId.isNotBlank() &&
                pushNotificationToken?.isNotBlank() == true &&
                provider.isNotBlank() &&
                language.isNotBlank() &&
                countryRegion.isNotBlank() &&
                deviceId.isNotBlank() &&
                osVersion.isNotBlank() &&
                deviceName.isNotBlank() &&
                deviceType.isNotBlank() &&
                appVersion.isNotBlank()
        }
    }
}
