/*
 * Sends one screen view and two analytics events through AppAnalyticsTracker.
 */
package app.tracking10

import app.analytics.AnalyticsEvent
import analytics.AppAnalyticsTracker
import app.analytics.AppScreen

class AnalyticsTracker(private val trackingManager: AppAnalyticsTracker) {

    fun trackSelectionEvent() {
        // Reports a screen view, not an event.
        trackingManager.trackScreen(AppScreen.ProfileEntry)
    }

    fun trackLandingView() {
        // Sends an event, not a screen view.
        trackingManager.trackEvent(AnalyticsEvent.ClickLoginOnboardingCancelEnforced)
    }

    fun trackDetailView() {
        trackingManager.trackEvent(AnalyticsEvent.ClickRegisterOnboardingCancelEnforced)
    }
}
