/*
 * Exposes DeviceInfoProviderImpl under the DeviceInfoProvider type through
 * RepositoryBindings.bindDeviceInfo; a null return throws an exception.
 */
package app.di;

import app.device2.DeviceInfoProvider;
import app.device.DeviceInfoProviderImpl;

public final class DeviceInfoProviderProvider {
  public static DeviceInfoProvider provide(DeviceInfoProviderImpl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryBindings.INSTANCE.bindDeviceInfo(impl));
  }
}
