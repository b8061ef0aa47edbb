/*
 * Picks the toolbar title for a pager position by looking up that visible page's name and matching
 * it against each page entry. The visible list is loaded on first use.
 */
package onboarding.carousel

import app.common.ResourceProvider
import app.res.ResourceIds

class ToolbarTitleProvider(
    private val stringProvider: ResourceProvider,
    carouselContentProvider: CarouselContentProvider
) {
    private val pagesLazy: Lazy<List<CarouselPage>> = lazy { loadPages(carouselContentProvider) }
    val pages: List<CarouselPage> get() = pagesLazy.value

    private fun loadPages(carouselContentProvider: CarouselContentProvider) =
        carouselContentProvider.getVisiblePages()

    fun getTitle(position: Int): String {
        // For example, position 1 resolves to PAGE_TWO and its title. A position past the visible
        // list throws, and an unmatched name gives an empty title.
        return when(pages[position].pageName) {
            CarouselPage.PAGE_ONE.pageName -> stringProvider.getStringFormatted(ResourceIds.carouselHomeTitle)
            CarouselPage.PAGE_TWO.pageName -> stringProvider.getStringFormatted(ResourceIds.carouselAddBookingsTitle)
            CarouselPage.PAGE_THREE.pageName -> stringProvider.getStringFormatted(ResourceIds.carouselYourFlightsTitle)
            CarouselPage.PAGE_FOUR.pageName -> stringProvider.getStringFormatted(ResourceIds.carouselTravelCompanionTitle)
            CarouselPage.PAGE_FIVE.pageName -> stringProvider.getStringFormatted(ResourceIds.carouselLanleLorTitle)
            else -> ""
        }
    }
}
