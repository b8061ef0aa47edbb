package app.format

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixlelia.lhgroupapp.databinding.FragmentListChooserBinding
import di.appComponent

/**
 * Base of the list choosers (Hilt style): members from the app component (di.FragmentInjector) on
 * attach, the view model from the activity's Hilt factory; [prepareScreen] runs as the screen's
 * state is saved.
 */
abstract class BaseListFragment : app.fragment.BaseFragment() {

    abstract val viewModel: CountryChooserViewModel

    abstract val binding: FragmentListChooserBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appComponent().inject(this)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    // Guess: the screen is prepared for leaving when its state is saved (the chooser pauses its presenter there).
    open fun prepareScreen(savedInstanceState: Bundle?) {}

    override fun onSaveInstanceState(outState: Bundle) {
        prepareScreen(outState)
        super.onSaveInstanceState(outState)
    }
}
