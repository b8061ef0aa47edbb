/*
 * Handles actions from the privacy settings screen by driving its view and the consent tracker.
 * view resolves to the attached component's host, and viewModel resolves to that host's
 * toolbarState. setUiComponent must therefore have run before any handler is called; the presenter
 * does this in onAttached. Saving submits the current consent and then closes the screen.
 */
package privacysettings

import app.consent2.ConsentTracker
import app.privacy.PrivacySettingsUiModel
import privacy.PrivacySettingsViewModel
import privacy.settings.PrivacySettingsView
import uicomponent.UiComponentHolder

class PrivacySettingsChangeInteractor(
    private val trackingController: ConsentTracker,
) : PrivacySettingsView, UiComponentHolder<PrivacySettingsChangePresenter>() {

    private val view: PrivacySettingsChangeView
        get() = uiComponent.host

    private val viewModel: PrivacySettingsViewModel
        get() = view.toolbarState

    override fun onAcceptClicked() {
        view.navigateBack()
    }

    override fun showPrivacySettings(privacySettingsUiModel: PrivacySettingsUiModel) {
        viewModel.saveSettings(privacySettingsUiModel)
    }

    override fun onLearnMore() {
        view.showLoading()
    }

    internal fun onSaveSettings() {
        // The consent is read before close, while the view and its view model are still reachable.
        trackingController.trackSubmitSelection(viewModel.getCurrentConsent())
        view.close()
    }

    internal fun onTrackBack() {
        trackingController.clearConsent()
    }
}
