package app.flavor

import app.navigation4.UrlLocalizer
import app.staticpages.BasePageConfig

/** The flavour's web check-in page (the page configs' check-in page), in the app's country and language. */
class CheckInPageUrlProvider(
    private val urlLocalizer: UrlLocalizer,
    private val webViewConfig: BasePageConfig,
) : AlternativeCheckInUrlProvider {
    override val url: String
        get() = urlLocalizer.localize(webViewConfig.profileConfig.checkInInfoUrl)
}
