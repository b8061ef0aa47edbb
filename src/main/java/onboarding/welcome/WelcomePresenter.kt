/*
 * Handles the welcome screen's clicks by logging analytics and, for continue, moving the host to
 * the next step, and forwards the host's legacy-user flag into the UI component, which must be set
 * before any of these run.
 */
package onboarding.welcome

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import uicomponent.UiComponentHolder

class WelcomePresenter(private val trackingManager: AnalyticsTracker) :
    UiComponentHolder<WelcomeScreenUiComponent>() {
    fun onContinueClicked() {
        trackingManager.trackEvent(AnalyticsEvent.ClickOnboardingWelcomeText)
        uiComponent.host.navigateNext()
    }

    fun onSkipClicked() {
        trackingManager.trackChecklistDone()
    }

    fun observeLegacyFlag() {
        uiComponent.host.screenFlow.legacyUser.observe(uiComponent.host.lifecycleOwner()) { isLegacyUser ->
            isLegacyUser?.let { uiComponent.setLegacyUser(it) }
        }
    }
}
