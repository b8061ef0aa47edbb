/*
 * Host contract for the customization screen: exposes the view binding and the
 * PrivacySettingsViewModel, and shows the onboarding or version-update variant.
 */
package privacysettings.customization

import app.ui.base.BaseView
import com.ixlelia.lhgroupapp.privacysettings.databinding.FragmentPrivacySettingsBinding
import privacy.PrivacySettingsViewModel

interface PrivacySettingCustomizationView : BaseView {

    val uiModel: FragmentPrivacySettingsBinding

    val state: PrivacySettingsViewModel

    fun showOnboarding()
    fun showVersionUpdate()
}
