package dalvetro

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ixlelia.lhgroupapp.databinding.FragmentDalveTroBinding
import di.appComponent

/**
 * Base of the country and language settings screen (Hilt style, what @AndroidEntryPoint gives it):
 * its members come from the app component (di.FragmentInjector) on attach, its view model from the
 * activity's Hilt factory.
 */
abstract class BaseFragment : app.fragment.BaseFragment() {

    abstract val viewModel: DalveTroViewModel

    abstract val binding: FragmentDalveTroBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appComponent().inject(this)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
