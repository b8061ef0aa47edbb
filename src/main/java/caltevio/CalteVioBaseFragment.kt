package caltevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * A screen of the inflight menu drawn with Compose: [InitViewModel] runs first in the composition
 * (to hook the view model's effects), then [CreateComposeView] draws the screen.
 */
abstract class CalteVioBaseFragment : Fragment() {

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
