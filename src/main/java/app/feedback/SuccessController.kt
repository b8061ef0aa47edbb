/*
 * Handles the success screen's button clicks: it drives the host screen through the presenter set
 * as its UI component, which SuccessPresenter.onAttached must set before any click, and sends a
 * tracking event chosen by whether the screen has the after-flight entry.
 */
package app.feedback

import app.tracking.TrackingManager
import uicomponent.UiComponentHolder

class SuccessController(private val trackingManager: TrackingManager) : UiComponentHolder<SuccessPresenter>() {
    fun onCloseClicked() {
        uiComponent.host.closeScreen()
        if (!uiComponent.isAfterFlight()) {
            trackingManager.trackResume()
        }
    }

    fun onHelpClicked() {
        uiComponent.host.showHelpScreen()
        if (uiComponent.isAfterFlight()) {
            trackingManager.trackDialogShown()
        } else {
            trackingManager.trackLanguageChanged()
        }
    }

    fun onContinueClicked() {
        if (uiComponent.isAfterFlight()) {
            trackingManager.trackDialogDismissed()
        } else {
            trackingManager.trackTabSelected()
        }
    }
}
