package app.di;

import build.AppBuildConfig;

/**
 * Build config comes from TrackingModule.getBuildConfig and takes no arguments.
 */
public final class AppBuildConfigProvider {
  public static AppBuildConfig provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(TrackingModule.getBuildConfig());
  }
}
