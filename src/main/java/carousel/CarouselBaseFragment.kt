package carousel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseView

/**
 * Base of the onboarding carousel screen: inflates [layoutId], hands the bound view to
 * [onBoundView] and keeps the screen state across recreation. The screen supplies the pager and
 * the adapter of its pages.
 */
abstract class CarouselBaseFragment : Fragment(), BaseView {

    private var screenState = Bundle()

    abstract val layoutId: Int

    abstract val adapter: FragmentStateAdapter

    abstract val viewPager: ViewPager2

    /** The binding of the screen's current view. */
    abstract val fragmentBinding: ViewBinding

    open fun onBoundView(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getBundle(SCREEN_STATE_KEY)?.let { screenState = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBoundView(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(SCREEN_STATE_KEY, screenState)
    }

    override fun getScreenState(): Bundle = screenState

    override fun getViewContext(): Context = requireContext()

    override fun requireViewLifecycle(): LifecycleOwner = viewLifecycleOwner

    private companion object {
        const val SCREEN_STATE_KEY = "carouselScreenState"
    }
}
