package privacyui

import app.base.ScreenFragment
import com.ixlelia.lhgroupapp.privacysettings.databinding.FragmentPrivacySettingsBinding
import privacy.PrivacySettingsViewModel

/**
 * Base of the privacy-settings (consent) screens: a one-layout screen with the privacy-settings
 * layout's binding and the view model holding the consent choices.
 */
abstract class PrivacySettingsBaseFragment : ScreenFragment() {

    abstract val binding: FragmentPrivacySettingsBinding

    abstract val settingsState: PrivacySettingsViewModel
}
