package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout

/**
 * A list page that injects itself (its members, [viewModelFactory] among them) on attach: its
 * layout [layoutResId], view set up in [onViewCreated] and saved in [onPause] with the app bar's
 * state in [appBarBaseState], which outlives the view.
 */
abstract class PerFragmentInjectedBaseFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract val layoutResId: Int

    private val appBarState = Bundle()

    abstract fun getViewModel(): ViewModel

    abstract fun getBinding(): ViewBinding

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getAppBarLayout(): NonDraggableAppBarLayout

    open fun onViewCreated(savedInstanceState: Bundle?) {}

    open fun onPause(savedInstanceState: Bundle?) {}

    fun appBarBaseState(): Bundle = appBarState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(savedInstanceState)
    }

    override fun onPause() {
        onPause(null)
        super.onPause()
    }
}
