/*
 * Handles actions from the privacy settings customization screen and routes them to the
 * PrivacySettingsViewModel. It reaches the view and the model through uiComponent, which the UI
 * component sets in onAttached. Accepting refreshes consent and tracks the result, incoming
 * settings are saved to the model, and show picks the onboarding or version-update view.
 */
package privacysettings.customization

import app.consent2.ConsentTracker
import app.privacy.PrivacySettingsUiModel
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import privacy.PrivacySettingsViewModel
import privacy.settings.PrivacySettingsView
import uicomponent.UiComponentHolder

class PrivacySettingCustomizationPresenter constructor(
    private val trackingController: ConsentTracker
) : UiComponentHolder<PrivacySettingCustomizationUiComponent>(), PrivacySettingsView {

    private val view: PrivacySettingCustomizationView get() = uiComponent.host
    private val model: PrivacySettingsViewModel get() = view.state

    override fun onAcceptClicked() {
        // Consent is refreshed before it is read, so the tracked selection reflects the refresh.
        model.refreshConsent()
        trackingController.trackSubmitSelection(model.getCurrentConsent())
    }

    override fun showPrivacySettings(privacySettingsUiModel: PrivacySettingsUiModel) {
        model.saveSettings(privacySettingsUiModel)
    }

    fun show(showReason: PrivacySettingsShowReason) {
        when (showReason) {
            PrivacySettingsShowReason.ON_BOARDING -> view.showOnboarding()
            PrivacySettingsShowReason.VERSION_UPDATE -> view.showVersionUpdate()
        }
    }
}
