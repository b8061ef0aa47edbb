/*
 * Contract the carousel screen fulfils, giving the presenter and UI component its pager, adapter,
 * binding and navigation actions.
 */
package onboarding.carousel

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseView
import app.legacyuser.databinding.TabbedContentBinding

interface CarouselView : BaseView {
    val adapter: FragmentStateAdapter
    val binding: TabbedContentBinding
    val viewPager: ViewPager2
    fun showNextPage()
    fun navigateBack()
    fun openHome()
    fun openLogin()
}
