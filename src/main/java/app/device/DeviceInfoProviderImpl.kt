/*
 * Builds DeviceInfo from build constants, the current Bluetooth name and a device ID that is
 * loaded from preferences, or generated and stored when missing, and then cached lazily for this
 * instance.
 */
package app.device

import app.device2.DeviceInfo
import app.device2.DeviceInfoProvider
import app.preferences.DevicePreferences
import device2.BluetoothName
import device2.BuildInfo
import device2.DeviceIdProvider

class DeviceInfoProviderImpl(
    private val devicePreferences: DevicePreferences,
    private val deviceIdGenerator: DeviceIdProvider,
    private val deviceNameProvider: BluetoothName,
) : DeviceInfoProvider {
    private val deviceIdLazy = lazy { loadOrCreateDeviceId() }
    private val deviceId: String by deviceIdLazy

    private val platformTag = "${BuildInfo.osVersion}-android_${BuildInfo.sdkInt}"

    private fun loadOrCreateDeviceId(): String {
        var devId: String? = devicePreferences.getUniqueId()
        // A null, empty or whitespace-only stored ID counts as missing, so a freshly generated one
        // replaces it and is written back for later launches.
        if (devId.isNullOrBlank()) {
            devId = deviceIdGenerator.getDeviceId()
            devicePreferences.setUniqueId(devId)
        }
        return devId
    }

    override fun getDeviceInfo(): DeviceInfo =
        DeviceInfo(
            deviceId = deviceId,
            osVersion = platformTag,
            deviceName = deviceNameProvider.getBluetoothName(),
            deviceModel = BuildInfo.model,
            manufacturer = BuildInfo.manufacturer
        )
}
