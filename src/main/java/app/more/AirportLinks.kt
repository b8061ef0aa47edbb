/*
 * Builds web-view destinations for airport topics, each pairing a URL from the airportConfig
 * section of BasePageConfig with its own title id.
 */
package app.more

import app.staticpages.BasePageConfig
import app.navigation6.NavDestination.WebViewSubPageFragment
import com.ixlelia.lhgroupapp.foundation.android.TitleId

/**
 * Each call creates a new destination and reads the URL at that moment, so config changes show on
 * the next call.
 */
class AirportLinks(private val webviewConfig: BasePageConfig) {
    fun atAirportLink() = WebViewSubPageFragment(
        webviewConfig.airportConfig.atTheAirportUrl,
        titleId = TitleId.MORE_AT_THE_AIRPORT,
    )

    fun checkInInfoLink() = WebViewSubPageFragment(
        webviewConfig.airportConfig.checkInInfoUrl,
        titleId = TitleId.MORE_CHECK_IN_INFO,
    )

    fun currentFlightInfoLink() = WebViewSubPageFragment(
        webviewConfig.airportConfig.currentFlightInfoUrl,
        titleId = TitleId.MORE_CURRENT_FLIGHT_INFO,
    )

    fun onBoardLink() = WebViewSubPageFragment(
        webviewConfig.airportConfig.onBoardUrl,
        titleId = TitleId.MORE_ON_BOARD,
    )
}
