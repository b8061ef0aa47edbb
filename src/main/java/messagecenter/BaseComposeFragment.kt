package messagecenter

import androidx.lifecycle.ViewModelProvider

/**
 * Base of the message center's Compose screens (the Compose screen base, injected in onAttach); its
 * view models (and its dialogs') come from the activity's Hilt factory.
 */
abstract class BaseComposeFragment : galtenix.BaseFragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
