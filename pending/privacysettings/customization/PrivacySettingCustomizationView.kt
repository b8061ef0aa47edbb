package privacysettings.customization

import app.ui.base.BaseView
import app.ui.binding.ScreenLayoutBinding
import privacy.PrivacySettingsViewModel

/**
 * Host contract that gives the screen its layout binding and shared privacy settings state.
 */
interface PrivacySettingCustomizationView : BaseView {

    val uiModel: ScreenLayoutBinding

    val state: PrivacySettingsViewModel

    fun showOnboarding()
    fun showVersionUpdate()
}
