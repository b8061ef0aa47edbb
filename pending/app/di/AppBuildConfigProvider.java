package app.di;

import build.AppBuildConfig;

/**
 * Build config comes from TrackingModule.getBuildConfig and takes no arguments.
 */
public final class AppBuildConfigProvider implements ut.e_2 {
  public static AppBuildConfig provide() {
    return ut.d_2.d(TrackingModule.getBuildConfig());
  }
}
