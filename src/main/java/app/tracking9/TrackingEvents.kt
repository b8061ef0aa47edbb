package app.tracking9

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen

/**
 * Class to track the onboarding events.
 * It wraps an instance of the [AnalyticsTracker], which is then used
 * to send all tracking requests of events and screens.
 */
class TrackingEvents(
    private val trackingManager: AnalyticsTracker,
) {
    /**
     * Primary sends the login click event; tertiary sends the register click event.
     */
    fun trackPrimaryEvent() {
        trackingManager.trackEvent(AnalyticsEvent.ClickOnboardingGoToProfileLoginEnforced)
    }

    /**
     * Unlike the other two, this records a screen view, not an event.
     */
    fun trackSecondaryEvent() {
        trackingManager.trackScreen(AppScreen.OnboardingGoToProfile)
    }

    fun trackTertiaryEvent() {
        trackingManager.trackEvent(AnalyticsEvent.ClickOnboardingGoToProfileRegisterEnforced)
    }
}
