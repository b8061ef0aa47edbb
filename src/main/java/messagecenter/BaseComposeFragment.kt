package messagecenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.Context
import dagger.hilt.EntryPoints
import di.FragmentInjector

/**
 * Base of the message center's Compose screens: the view is a [ComposeView] that runs
 * [InitViewModel] and then draws [CreateComposeView] in one composition, disposed with the view's
 * lifecycle. Its fields are filled in onAttach by the app component (di.FragmentInjector); its
 * view models (and its dialogs') come from the activity's Hilt factory.
 */
abstract class BaseComposeFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /** The screen's content. */
    @Composable
    abstract fun CreateComposeView()

    /** Runs in the composition right before [CreateComposeView], for view model set-up. */
    @Composable
    protected open fun InitViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MaterialTheme {
                InitViewModel()
                CreateComposeView()
            }
        }
    }
}
