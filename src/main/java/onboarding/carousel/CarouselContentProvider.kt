package onboarding.carousel

import app.config5.FeatureConfig

class CarouselContentProvider(
    private val featureConfig: FeatureConfig
) {
    /**
     * With the flag on, returns all five entries; otherwise PAGE_ONE through PAGE_FOUR.
     */
    fun getVisiblePages(): List<CarouselPage> {
        val pages = CarouselPage.entries
        // Without the feature only the first four pages are shown
        return if (featureConfig.isLanleLorPageEnabled())
            pages
        else pages.take(4.coerceAtMost(pages.size))
    }
}
