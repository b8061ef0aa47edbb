package carousel

import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.bounds.ui.Bound

/**
 * Base of the onboarding carousel screen: a one-layout screen whose pages come from [adapter] and
 * are shown in [viewPager]. It injects itself through the app's fragment injector once attached.
 */
abstract class CarouselBaseFragment : Bound() {

    abstract val adapter: FragmentStateAdapter

    abstract val viewPager: ViewPager2

    /** The binding of the screen's current view. */
    abstract val fragmentBinding: ViewBinding
}
