/*
 * Builds three benefit web-view destinations, each reading its URL from the pricingConfig section
 * of BasePageConfig on every call and pairing it with a fixed title id.
 */
package app.more

import app.staticpages.BasePageConfig
import app.navigation6.NavDestination.WebViewSubPageFragment
import com.ixlelia.lhgroupapp.foundation.android.TitleId

class BenefitLinks(private val webviewConfig: BasePageConfig) {

    fun baggageBenefitsLink() = WebViewSubPageFragment(
        webviewConfig.pricingConfig.baggageBenefitsUrl,
        titleId = TitleId.MORE_BAGGAGE_BENEFITS,
    )

    fun benefitsDuringTravelLink() = WebViewSubPageFragment(
        webviewConfig.pricingConfig.benefitsDuringTravelUrl,
        titleId = TitleId.MORE_BENEFITS_DURING_TRAVEL,
    )

    fun exclusiveServicesLink() = WebViewSubPageFragment(
        webviewConfig.pricingConfig.exclusiveServicesUrl,
        titleId = TitleId.MORE_EXCLUSIVE_SERVICES,
    )
}
