package caltevio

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
import di.appComponent

/**
 * A screen of the inflight menu drawn with Compose, injected on attach: [InitViewModel] runs first in the composition
 * (to hook the view model's effects), then [CreateComposeView] draws the screen.
 */
abstract class CalteVioBaseFragment : Fragment() {

    /** The screen's fields come from the app component (di.FragmentInjector), before the view exists. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appComponent().inject(this)
    }

    @Composable
    open fun InitViewModel() = Unit

    @Composable
    abstract fun CreateComposeView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    InitViewModel()
                    CreateComposeView()
                }
            }
        }
}
