/*
 * Builds the soft-logout warning banner model by resolving title, subtitle and button text from
 * string resources and passing them to the banner factory with the arrow shown.
 */
package brinenor

import app.banner.BannerUiModel
import app.common.ResourceProvider
import app.res.ResourceIds
import app.ui.banner2.WarningBannerFactory

class BannerModelBuilder(
    private val bannerUiModelFactory: WarningBannerFactory,
    private val stringProvider: ResourceProvider,
) {

    /**
     * Takes no input; every call asks for the same fixed set of resources.
     */
    fun createBanner(): BannerUiModel {
        return bannerUiModelFactory.warningBannerWithAction(
            title = stringProvider.getStringFormatted(ResourceIds.soft_logout_banner_title),
            subtitle = stringProvider.getStringFormatted(ResourceIds.soft_logout_banner_subtitle),
            buttonText = stringProvider.getStringFormatted(ResourceIds.soft_logout_banner_button),
            showArrow = true,
        )
    }
}
