package privacysettings

import androidx.lifecycle.ViewModelProvider
import app.bounds.ui.Bound
import com.ixlelia.lhgroupapp.privacysettings.databinding.FragmentPrivacySettingsBinding
import privacy.PrivacySettingsViewModel

/**
 * Base of the screen that changes the privacy settings later (from the settings menu): a
 * one-layout screen with the privacy-settings layout's binding and the consent view model, which
 * its presenter reads as the toolbar's state.
 */
abstract class BaseFragment : Bound() {

    abstract val viewModel: PrivacySettingsViewModel

    abstract val binding: FragmentPrivacySettingsBinding

    /** The view model comes from the activity's Hilt factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /** The consent choices the screen's content shows and edits. */
    val toolbarState: PrivacySettingsViewModel
        get() = viewModel
}
