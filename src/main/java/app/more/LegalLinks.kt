/*
 * Builds six legal web-view destinations whose URLs all come from the loyaltyConfig section of
 * BasePageConfig, each paired with a fixed title id and rebuilt on every call.
 */
package app.more

import app.staticpages.BasePageConfig
import app.navigation6.NavDestination.WebViewSubPageFragment
import com.ixlelia.lhgroupapp.foundation.android.TitleId

class LegalLinks(private val webviewConfig: BasePageConfig) {
    fun conditionsOfCarriageLink() = WebViewSubPageFragment(
        webviewConfig.loyaltyConfig.conditionsOfCarriageUrl,
        titleId = TitleId.MORE_CONDITIONS_OF_CARRIAGE,
    )

    fun doNotSellPersonalInfoLink() = WebViewSubPageFragment(
        webviewConfig.loyaltyConfig.doNotSellMyPersonalInformationUrl,
        titleId = TitleId.MORE_LEGAL_DO_NOT_SELL_MY_PERSONAL_INFORMATION,
    )

    fun passengerRightsLink() = WebViewSubPageFragment(
        webviewConfig.loyaltyConfig.passengerRightsUrl,
        titleId = TitleId.MORE_PASSENGER_RIGHTS,
    )

    /**
     * The title is CONSENT_MANAGER_PRIVACY_STATEMENT rather than a MORE_ id like the other links
     * here, so edits to its heading go through that title id.
     */
    fun privacyStatementLink() = WebViewSubPageFragment(
        webviewConfig.loyaltyConfig.privacyStatementUrl,
        titleId = TitleId.CONSENT_MANAGER_PRIVACY_STATEMENT,
    )

    /**
     * Has its own URL and title, separate from privacyStatementLink; nothing here chooses between
     * the two, so callers decide which to show.
     */
    fun californiaPrivacyStatementLink() = WebViewSubPageFragment(
        webviewConfig.loyaltyConfig.privacyStatementForCaliforniaResidentsUrl,
        titleId = TitleId.MORE_LEGAL_PRIVACY_STATEMENT_FOR_CALIFORNIA_RESIDENTS,
    )

    fun termsAndConditionsLink() = WebViewSubPageFragment(
        webviewConfig.loyaltyConfig.termsAndConditionsUrl,
        titleId = TitleId.MORE_LEGAL_TERMS_AND_CONDITIONS,
    )
}
