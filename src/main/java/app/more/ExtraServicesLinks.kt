/*
 * Builds three extra-service web-view destinations (all services, seat reservation, upgrade), each
 * taking its URL from the extraServicesConfig section of BasePageConfig and a fixed title id.
 */
package app.more

import app.navigation5.NavigationController
import app.staticpages.BasePageConfig
import app.navigation6.NavDestination.WebViewSubPageFragment
import com.ixlelia.lhgroupapp.foundation.android.TitleId

class ExtraServicesLinks(
    private val webviewConfig: BasePageConfig,
    private val navigator: NavigationController,
) {
    /**
     * A new destination is built on each call, so config changes appear without recreating this
     * class.
     */
    fun allExtraServicesLink() = WebViewSubPageFragment(
        webviewConfig.extraServicesConfig.allServicesUrl,
        titleId = TitleId.MORE_EXTRA_ALL_SERVICES,
    )

    fun seatReservationLink() = WebViewSubPageFragment(
        webviewConfig.extraServicesConfig.seatReservationUrl,
        titleId = TitleId.MORE_EXTRA_SERVICES_SEAT_RESERVATION,
    )

    fun upgradeLink() = WebViewSubPageFragment(
        webviewConfig.extraServicesConfig.upgradeUrl,
        titleId = TitleId.MORE_EXTRA_SERVICES_UPGRADE,
    )
}
