/*
 * Contract with one method that supplies a DeviceInfo value.
 */
package app.device2

interface DeviceInfoProvider {
    fun getDeviceInfo(): DeviceInfo
}
