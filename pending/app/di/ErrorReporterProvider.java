package app.di;

import app.errorreporting.ErrorReporter;

/**
 * ErrorReporter comes from TrackingModule.getTrackingConfig and takes no arguments.
 */
public final class ErrorReporterProvider implements ut.e_2 {
  public static ErrorReporter provide() {
    return ut.d_2.d(TrackingModule.getTrackingConfig());
  }
}
