/*
 * Immutable value holding a device's identifier, OS version, name, model and manufacturer.
 */
package app.device2

data class DeviceInfo(
    val deviceId: String,
    val osVersion: String,
    val deviceName: String,
    val deviceModel: String,
    val manufacturer: String
)
