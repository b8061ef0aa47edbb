/*
 * Builds contact-area destinations: two fixed web pages, a membership page whose URL depends on
 * the profile held by ProfileStore, and a plain FlightStatus destination.
 */
package app.more

import app.staticpages.BasePageConfig
import account.profile.ProfileStore
import app.navigation6.NavDestination.FlightStatus
import app.navigation6.NavDestination.WebViewSubPageFragment
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.foundation.android.TitleId

class ContactLinks(
        private val webviewConfig: BasePageConfig,
        private val profileDataRepository: ProfileStore,
) {
    fun contactLink() = WebViewSubPageFragment(
        webviewConfig.contactPath,
        titleId = TitleId.MORE_CONTACT,
    )

    fun currentFlightInfoLink() = WebViewSubPageFragment(
        webviewConfig.airportConfig.currentFlightInfoUrl,
        titleId = TitleId.MORE_CURRENT_FLIGHT_INFO,
    )

    /**
     * Unlike the other links it passes no title id, and the profile is read on every call, so the
     * chosen page follows the current profile state.
     */
    fun membershipLink(): WebViewSubPageFragment {
        return profileDataRepository.run {
            val isLoggedIn = isLoaded
            val status = last.membershipStatus
            // Users without login and without membership status get the non-member page
            val url = if (!isLoggedIn && status == MembershipStatus.NONE) {
                webviewConfig.membershipConfig.nonMemberUrl
            } else {
                webviewConfig.membershipConfig.memberUrl
            }
            WebViewSubPageFragment(url)
        }
    }

    fun emptyItem() = FlightStatus
}
