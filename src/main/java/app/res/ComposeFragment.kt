/*
 * Shows a subclass's Compose UI as the whole fragment view. onCreateView returns a new ComposeView
 * whose content runs initViewModel and then Content, both inside AppTheme.
 */
package app.res

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.theme2.AppTheme

/**
 * Fragment for using only Compose UI.
 */
abstract class ComposeFragment : Fragment() {

    @Composable
    abstract fun Content()

    /** Called inside the composition right before [Content]. */
    @Composable
    protected open fun initViewModel() {
    }

    /**
     * Nothing here assigns it, so reading it before a subclass or injector sets it throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    initViewModel()
                    this@ComposeFragment.Content()
                }
            }
        }
    }
}
