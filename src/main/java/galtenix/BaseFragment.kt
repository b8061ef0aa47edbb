package galtenix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import android.content.Context
import androidx.fragment.app.Fragment
import app.toolbar2.ToolbarConfiguration
import dagger.hilt.EntryPoints
import di.FragmentInjector

/**
 * Base of the screens drawn only with Compose: the fragment's view is a [ComposeView] whose
 * content is [InitViewModel] (effects, one-time set-up) followed by [CreateComposeView] (the
 * screen). The composition lives as long as the fragment's view. The screens' @Inject members are
 * filled in onAttach by the app component (di.FragmentInjector), before any of them is read.
 */
abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }

    /** The screen's content. */
    @Composable
    abstract fun CreateComposeView()

    /** Runs in the composition before [CreateComposeView]; screens collect their effects here. */
    @Composable
    protected open fun InitViewModel() {
    }

    /** The toolbar the screen asks its host for; none of the optional buttons by default. */
    open fun createScreenConfig(): ToolbarConfiguration = ToolbarConfiguration()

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
