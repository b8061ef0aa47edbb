/*
 * Builds navigation destinations for the irregularity screens: a boarding pass grid route, plus
 * web view or external browser destinations whose URLs come from the page and general
 * configuration. Only the train-travel link varies. It chooses between an in-app web view and a
 * custom tab, whose URL is assembled with a locale path.
 */
package app.disruption

import app.common.ApplicationLocaleProvider
import app.config5.GeneralConfig
import app.navigation6.BoardingPassRoute
import app.navigation6.NavDestination
import app.staticpages.BasePageConfig
import app.staticpages.SupportedLanguageResolver
import app.staticpages.SupportedLocations
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class WebViewLinkFactory(
    private val webviewConfig: BasePageConfig,
    private val config: GeneralConfig,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val languageResolver: SupportedLanguageResolver,
    private val lhSupportedLocations: SupportedLocations
) {
    /**
     * mbpCount is passed through unchanged, and the entry is always FragmentWayOfEntry.FRAGMENT.
     */
    fun createBookingDetails(bundleId: String, flightId: String, mbpCount: Int): BoardingPassRoute.BoardingPassGrid {
        return BoardingPassRoute.BoardingPassGrid(bundleId, flightId, mbpCount, FragmentWayOfEntry.FRAGMENT)
    }

    fun createContactLink(): NavDestination.WebViewSubPageFragment {
        return NavDestination.WebViewSubPageFragment(
            url = webviewConfig.contactPath,
            titleId = TitleId.MORE_CONTACT
        )
    }

    fun createFaqLink(): NavDestination.WebViewSubPageFragment {
        return NavDestination.WebViewSubPageFragment(
            url = webviewConfig.hostSuffix,
            titleId = TitleId.FAQ
        )
    }

    fun createPassengerRightsLink(): NavDestination.WebViewSubPageFragment {
        return NavDestination.WebViewSubPageFragment(
            url = webviewConfig.loyaltyConfig.passengerRightsPath,
            titleId = TitleId.MORE_PASSENGER_RIGHTS
        )
    }

    fun createTravelByTrainLink(): NavDestination {
        // Only an exact, case-sensitive match on "lh" opens the path in the in-app web view. Any
        // other locale opens the full assembled URL externally.
        return if (config.locale == "lh") {
            NavDestination.WebViewSubPageFragment(
                url = webviewConfig.goodForTrainPath,
                titleId = TitleId.TRAVEL_BY_TRAIN
            )
        } else {
            NavDestination.OpenExternallyUsingChromeCustomTabs(url = buildBaseUrl())
        }
    }

    private fun buildBaseUrl(): String {
        // The parts are joined with no added separators, so any slash between the base URL and the
        // locale path must already be in websiteBaseUrl. For example, base B, country CH and
        // language de give B + "CH/de/" + the train path.
        return "${webviewConfig.websiteBaseUrl}${buildLocalePath()}${webviewConfig.goodForTrainPath}"
    }

    // Uses the app's country/language when supported, otherwise the default country and a resolved language
    private fun buildLocalePath(): String {
        val countries = lhSupportedLocations.supportedLocations[applicationLocaleProvider.language]
        // Falls back when the language has no entry or its country list lacks the app country. For
        // example, language de with a list that lacks FR yields countryCode/resolved-language/.
        return if (countries != null && countries.contains(applicationLocaleProvider.country)) {
            "${applicationLocaleProvider.country}/${applicationLocaleProvider.language}/"
        } else {
            "${webviewConfig.countryCode}/${languageResolver.resolveLanguage(lhSupportedLocations.supportedLocations.keys)}/"
        }
    }
}
