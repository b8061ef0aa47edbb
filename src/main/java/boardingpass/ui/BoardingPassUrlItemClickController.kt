/*
 * Chooses how to open a URL tapped in the boarding pass list. A check-in URL opens the in-app
 * flight page for its bound and flight ids. A trusted link gets a consent parameter and opens
 * externally, and any other URL opens as a web page. The presenter must be set through
 * setUiComponent before onUrlClick runs.
 */
package boardingpass.ui

import app.checkin2.CheckInUrlMatcher
import app.links.TrustedLinkDetector
import app.logging.Logger2
import app.passbook.UrlForFlight
import uicomponent.UiComponentHolder

class BoardingPassUrlItemClickController(
    private val checkInUrlMatcher: CheckInUrlMatcher,
    private val trustedLinkDetector: TrustedLinkDetector,
    private val urlModifier: ConsentUrlModifier
) : UiComponentHolder<BoardingPassPresenter>() {

    private fun isCheckInUrl(url: String): Boolean {
        return checkInUrlMatcher.matches(url)
    }

    private fun isTrustedLink(url: String): Boolean {
        return trustedLinkDetector.isTrusted(url)
    }

    private fun openFlight(boundAndFlightIds: Pair<String, String>) {
        uiComponent.host.openFlightPage(boundAndFlightIds)
    }

    fun onUrlClick(urlForFlight: UrlForFlight) {
        val boundAndFlightIds = urlForFlight.boundAndFlightIds
        val url: String? = urlForFlight.url

        // A missing URL is ignored without logging or navigation.
        if (url == null) {
            return
        }

        Logger2.log("Clicked boarding pass url: $url")

        // The check-in test runs first, so a URL that is both a check-in URL and trusted opens the
        // flight page without the consent parameter.
        when {
            isCheckInUrl(url) -> openFlight(boundAndFlightIds)

            isTrustedLink(url) -> {
                val modifiedUrl = urlModifier.withConsentCookie(url)
                uiComponent.host.openExternalUrl(modifiedUrl)
            }

            else -> uiComponent.host.openWebUrl(url)
        }
    }
}
