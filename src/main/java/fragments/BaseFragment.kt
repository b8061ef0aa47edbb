package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A page that injects itself on attach: its layout [layoutId]; [onSetupViews] sets the view up,
 * [I5] restores its state from [viewStateBundle] (which outlives the view), [onSaveViewState]
 * writes it there when the page pauses, [D5] runs each time the page shows.
 */
abstract class BaseFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract val layoutId: Int

    val viewStateBundle = Bundle()

    open fun onSetupViews(savedInstanceState: Bundle?) {}

    open fun I5(savedInstanceState: Bundle?) {}

    open fun D5() {}

    open fun onSaveViewState(savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetupViews(savedInstanceState)
        I5(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        D5()
    }

    override fun onPause() {
        onSaveViewState(null)
        super.onPause()
    }
}
