package device2

// Abstracts the device/installation identifier.
interface DeviceIdProvider {
  /**
   * Returns the identifier as a string; its format depends on the implementation.
   */
  fun getDeviceId(): String
}
