/*
 * Adapts an AnalyticsTracker to the TrackingManager interface. Showing the landing sends a click
 * event, and dismissing it records a screen view instead.
 */
package app.tracking.bridge

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import app.tracking.TrackingManager

class TrackingBridge(
    private val trackingManager: AnalyticsTracker
) : TrackingManager {
    override fun trackLandingShown() {
        trackingManager.trackEvent(AnalyticsEvent.ClickDorviVoDownload)
    }

    override fun trackLandingDismissed() {
        trackingManager.trackScreen(AppScreen.DorviVo)
    }

}
