/*
 * Handles user actions from the go-to-profile screen. Each action records a tracking event and
 * then asks the presenter's host view to update. The presenter registers itself through
 * setUiComponent in onAttached, so the host calls depend on that having happened first.
 */
package onboarding.goToProfile

import app.inappmessage.screen.Screen
import app.inappmessage.screen.ScreenMessageTrigger
import app.tracking9.TrackingEvents
import uicomponent.UiComponentHolder

class GoToProfileController(
    private val trackingManager: TrackingEvents,
    private val firebaseInAppMessagesSuspendConfigurator: ScreenMessageTrigger
) : UiComponentHolder<GoToProfilePresenter>() {

    fun trackImpression() = trackingManager.trackSecondaryEvent()

    fun onConfirmClicked() {
        trackingManager.trackPrimaryEvent()
        uiComponent.host.showConfirmed()
    }

    fun onDismissClicked() {
        trackingManager.trackTertiaryEvent()
        uiComponent.host.showDismissed()
    }

    fun suspendInAppMessages() {
        firebaseInAppMessagesSuspendConfigurator.onScreenOpened(Screen.OtherScreen)
    }

    fun closeScreen() {
        uiComponent.host.showLoading()
    }

}
