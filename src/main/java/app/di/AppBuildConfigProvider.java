/*
 * Supplies a logger FormatStrategy from TrackingModule.createBuildConfig; a null result throws an
 * exception.
 */
package app.di;

import com.orhanobut.logger.FormatStrategy;

public final class AppBuildConfigProvider {
  public static FormatStrategy provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(TrackingModule.createBuildConfig());
  }
}
