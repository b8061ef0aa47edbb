/*
 * Builds six trip-planning web-view destinations, reading each URL from the navigationConfig
 * section of BasePageConfig on every call and pairing it with a fixed title id.
 */
package app.more

import app.staticpages.BasePageConfig
import app.navigation6.NavDestination.WebViewSubPageFragment
import com.ixlelia.lhgroupapp.foundation.android.TitleId

class PlanLinks(private val webviewConfig: BasePageConfig) {
    fun hotelAndTransferLink() = WebViewSubPageFragment(
        webviewConfig.navigationConfig.hotelAndTransferUrl,
        titleId = TitleId.MORE_PLAN_HOTEL_AND_TRANSFER,
    )

    fun loungesLink() = WebViewSubPageFragment(
        webviewConfig.navigationConfig.loungesUrl,
        titleId = TitleId.MORE_PLAN_LOUNGES,
    )

    fun petsLink() = WebViewSubPageFragment(
        webviewConfig.navigationConfig.petsUrl,
        titleId = TitleId.MORE_PLAN_PETS,
    )

    fun specialRequirementsLink() = WebViewSubPageFragment(
        webviewConfig.navigationConfig.specialRequirementsUrl,
        titleId = TitleId.MORE_PLAN_SPECIAL_REQUIREMENTS,
    )

    /**
     * Shares the TRAVEL_BRIEFING title with TravelInfoLinks.travelBriefingLink but reads its URL
     * from navigationConfig instead of orderingConfig, so the two can point to different pages.
     */
    fun travelBriefingLink() = WebViewSubPageFragment(
        webviewConfig.navigationConfig.travelBriefingUrl,
        titleId = TitleId.TRAVEL_BRIEFING,
    )

    fun travelClassesLink() = WebViewSubPageFragment(
        webviewConfig.navigationConfig.travelClassesUrl,
        titleId = TitleId.MORE_PLAN_TRAVEL_CLASSES,
    )
}
