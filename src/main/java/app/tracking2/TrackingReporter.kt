/*
 * Implements the scanner's TrackingManager by sending each of its four callbacks to
 * AnalyticsTracker as a fixed camera scanner event. Primary maps to start, secondary to failure,
 * tertiary to success and quaternary to close.
 */
package app.tracking2

import app.analytics.AnalyticsTracker
import app.analytics.CameraScannerCloseScanning
import app.analytics.CameraScannerFailureScanning
import app.analytics.CameraScannerStartScanning
import app.analytics.CameraScannerSuccessScanning
import app.scanner.TrackingManager

class TrackingReporter(private val trackingManager: AnalyticsTracker) :
  TrackingManager {
  override fun trackPrimaryEvent() {
    trackingManager.trackEvent(CameraScannerStartScanning)
  }

  override fun trackSecondaryEvent() {
    trackingManager.trackEvent(CameraScannerFailureScanning)
  }

  override fun trackTertiaryEvent() {
    trackingManager.trackEvent(CameraScannerSuccessScanning)
  }

  override fun trackQuaternaryEvent() {
    trackingManager.trackEvent(CameraScannerCloseScanning)
  }
}
