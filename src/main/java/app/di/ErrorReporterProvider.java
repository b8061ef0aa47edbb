/*
 * Supplies the ErrorReporter returned by TrackingModule.provideTrackingConfig, throwing if it is
 * null.
 */
package app.di;

import app.errorreporting.ErrorReporter;

public final class ErrorReporterProvider {
  public static ErrorReporter provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(TrackingModule.provideTrackingConfig());
  }
}
