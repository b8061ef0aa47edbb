/*
 * Builds nine baggage web-view destinations. Every URL comes from the authConfig section of
 * BasePageConfig, and each method has its own fixed title id. Each call reads the config afresh
 * and returns a new destination; the class holds no state of its own.
 */
package app.more

import app.staticpages.BasePageConfig
import app.navigation6.NavDestination.WebViewSubPageFragment
import com.ixlelia.lhgroupapp.foundation.android.TitleId

class BaggageLinks(private val webviewConfig: BasePageConfig) {
    fun baggageCalculatorLink() = WebViewSubPageFragment(
        webviewConfig.authConfig.baggageCalculatorUrl,
        titleId = TitleId.MORE_BAGGAGE_CALCULATOR,
    )

    fun baggageProblemsLink() = WebViewSubPageFragment(
        webviewConfig.authConfig.baggageProblemsUrl,
        titleId = TitleId.MORE_BAGGAGE_PROBLEMS,
    )

    fun carryOnBaggageLink() = WebViewSubPageFragment(
        webviewConfig.authConfig.carryOnBaggageUrl,
        titleId = TitleId.MORE_CARRY_ON_BAGGAGE,
    )

    fun checkedBaggageLink() = WebViewSubPageFragment(
        webviewConfig.authConfig.checkedBaggageUrl,
        titleId = TitleId.MORE_CHECKED_BAGGAGE,
    )

    fun digitalBaggageServicesLink() = WebViewSubPageFragment(
        webviewConfig.authConfig.digitalBaggageServicesUrl,
        titleId = TitleId.MORE_DIGITAL_BAGGAGE_SERVICES,
    )

    fun electronicBagTagLink() = WebViewSubPageFragment(
        webviewConfig.authConfig.electronicBagTagUrl,
        titleId = TitleId.MORE_ELECTRONIC_BAG_TAG,
    )

    fun excessBaggageLink() = WebViewSubPageFragment(
        webviewConfig.authConfig.excessBaggageUrl,
        titleId = TitleId.MORE_EXCESS_BAGGAGE,
    )

    /**
     * Pairs the baggageOthersUrl field with the MORE_BAGGAGE_OTHERS title, so search for that
     * wording, not otherBaggage, when tracing this entry in the config.
     */
    fun otherBaggageLink() = WebViewSubPageFragment(
        webviewConfig.authConfig.baggageOthersUrl,
        titleId = TitleId.MORE_BAGGAGE_OTHERS,
    )

    fun sportsBaggageLink() = WebViewSubPageFragment(
        webviewConfig.authConfig.sportsBaggageUrl,
        titleId = TitleId.MORE_SPORTS_BAGGAGE,
    )
}
