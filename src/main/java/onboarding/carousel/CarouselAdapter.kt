/*
 * Supplies the onboarding pager with one animated content fragment per visible carousel page. Each
 * page's header and description strings are resolved before they are handed over with its
 * animation id and placeholder.
 */
package onboarding.carousel

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.animation.ContentWithAnimationFragment
import app.common.ResourceProvider
import com.ixlelia.lhgroupapp.onboarding.carousel.CarouselFragment

class CarouselAdapter(
    fragment: CarouselFragment,
    private val stringProvider: ResourceProvider,
    carouselContentProvider: CarouselContentProvider
) : FragmentStateAdapter(fragment) {

    /**
     * Read once at construction, so the page count stays fixed for this adapter's lifetime.
     */
    private val pages: List<CarouselPage> = carouselContentProvider.getVisiblePages()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {
        val currentPage = pages[position]
        return ContentWithAnimationFragment.newInstance(
            stringProvider.getStringFormatted(currentPage.headerId),
            stringProvider.getStringFormatted(currentPage.descriptionId),
            currentPage.animationId,
            currentPage.animationPlaceholder
        )
    }
}
