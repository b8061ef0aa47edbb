package privacysettings

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.base.ScreenFragment
import di.appComponent
import com.ixlelia.lhgroupapp.privacysettings.databinding.FragmentPrivacySettingsBinding
import privacy.PrivacySettingsViewModel

/**
 * Base of the screen that changes the privacy settings later (from the settings menu): a
 * one-layout screen with the privacy-settings layout's binding and the consent view model, which
 * its presenter reads as the toolbar's state.
 */
abstract class BaseFragment : ScreenFragment() {

    abstract val viewModel: PrivacySettingsViewModel

    abstract val binding: FragmentPrivacySettingsBinding

    /** Its members come from the app component (di.FragmentInjector) on attach. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appComponent().inject(this)
    }

    /** The view model comes from the activity's Hilt factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /** The consent choices the screen's content shows and edits. */
    val toolbarState: PrivacySettingsViewModel
        get() = viewModel
}
