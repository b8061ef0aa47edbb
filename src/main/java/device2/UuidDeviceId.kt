/*
 * Each call turns the UUID from the injected provider into a string.
 */
package device2

import java.util.UUID
import javax.inject.Provider

internal class UuidDeviceId(private val uuid: Provider<UUID>) : DeviceIdProvider {
  override fun getDeviceId(): String = uuid.get().toString()
}
