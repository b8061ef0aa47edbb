package privacycustomization

import androidx.navigation.fragment.findNavController
import com.ixlelia.lhgroupapp.privacysettings.R
import com.ixlelia.lhgroupapp.privacysettings.databinding.FragmentPrivacySettingsBinding
import privacy.PrivacySettingsViewModel
import privacysettings.customization.PrivacySettingCustomizationView

/**
 * Base of the screen that adjusts the consent choices one by one (reached from the initial consent
 * screen). Once the choices are saved, the onboarding goes on (first start) or the app opens
 * (consent asked again after a consent version update).
 */
abstract class BaseFragment : privacysettings.BaseFragment(), PrivacySettingCustomizationView {

    /** Leaves the consent flow for the main app. */
    abstract fun navigateBack()

    /** Opens the screen that changes the settings later. */
    abstract fun openPrivacyDetails()

    override val uiModel: FragmentPrivacySettingsBinding
        get() = binding

    override val state: PrivacySettingsViewModel
        get() = viewModel

    override fun showOnboarding() {
        findNavController().navigate(R.id.action_privacy_settings_customization_to_onboarding)
    }

    override fun showVersionUpdate() = navigateBack()
}
