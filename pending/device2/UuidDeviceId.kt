package device2

import java.util.UUID
import sv.a_2

internal class UuidDeviceId(private val uuid: a_2<UUID>) : DeviceIdProvider {
  /**
   * Reads the UUID on every call and returns its 36-character hyphenated form.
   */
  override fun getDeviceId(): String = uuid.get().toString()
}
