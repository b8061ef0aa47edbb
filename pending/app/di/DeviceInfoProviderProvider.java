package app.di;

import app.device2.DeviceInfoProvider;
import app.device.DeviceInfoProviderImpl;

/**
 * Exposes DeviceInfoProviderImpl through the DeviceInfoProvider type via bindDeviceInfo.
 */
public final class DeviceInfoProviderProvider implements ut.e_2 {
  public static DeviceInfoProvider provide(DeviceInfoProviderImpl impl) {
    return ut.d_2.d(RepositoryBindings.INSTANCE.bindDeviceInfo(impl));
  }
}
