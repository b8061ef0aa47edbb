/*
 * Builds three travel-information web-view destinations from the orderingConfig section of
 * BasePageConfig, each with a fixed title id and rebuilt on every call.
 */
package app.more

import app.staticpages.BasePageConfig
import app.navigation6.NavDestination.WebViewSubPageFragment
import com.ixlelia.lhgroupapp.foundation.android.TitleId

class TravelInfoLinks(private val webviewConfig: BasePageConfig) {
    fun immigrationRegulationsLink() = WebViewSubPageFragment(
        webviewConfig.orderingConfig.immigrationRegulationsUrl,
        titleId = TitleId.MORE_IMMIGRATION_REGULATIONS,
    )

    fun specialCareLink() = WebViewSubPageFragment(
        webviewConfig.orderingConfig.specialCareUrl,
        titleId = TitleId.MORE_SPECIAL_CARE,
    )

    /**
     * Its URL comes from orderingConfig, while PlanLinks builds a link with the same title from
     * navigationConfig.
     */
    fun travelBriefingLink() = WebViewSubPageFragment(
        webviewConfig.orderingConfig.travelBriefingUrl,
        titleId = TitleId.TRAVEL_BRIEFING,
    )
}
