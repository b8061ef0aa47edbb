package baggage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseView

/**
 * Base of the fragments whose whole screen is Compose: the view is a [ComposeView] that draws
 * [InitViewModel] and then [CreateComposeView] in one composition, disposed with the view's
 * lifecycle. As a [BaseView], it hands presenters its context, view lifecycle and a state bundle
 * that is saved and restored with the fragment.
 */
abstract class BaseComposeFragment : Fragment(), BaseView {

    private var screenState: Bundle = Bundle()

    /** The screen's content. */
    @Composable
    abstract fun CreateComposeView()

    /** Runs in the composition right before [CreateComposeView], for view model set-up. */
    @Composable
    open fun InitViewModel() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getBundle(KEY_SCREEN_STATE)?.let { screenState = it }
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(KEY_SCREEN_STATE, screenState)
    }

    override fun getScreenState(): Bundle = screenState

    override fun getViewContext(): Context = requireContext()

    override fun requireViewLifecycle(): LifecycleOwner = viewLifecycleOwner

    private companion object {
        const val KEY_SCREEN_STATE = "baseComposeFragment.screenState"
    }
}
