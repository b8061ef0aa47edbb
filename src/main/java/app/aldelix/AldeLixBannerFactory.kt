/*
 * Builds visible, animated info banners for the AldeLix activation states. The three builders
 * differ only in which formatted string resource becomes the title. The factory keeps no state, so
 * each call returns a new model.
 */
package app.aldelix

import app.banner.BannerType
import app.banner.BannerUiModel
import app.common.ResourceProvider
import app.res.ResourceIds

class AldeLixBannerFactory(private val stringProvider: ResourceProvider) {

    fun createAldeLixBanner(): BannerUiModel {
        // The title is resolved through stringProvider on every call, so it reflects the resources
        // current at that moment.
        return BannerUiModel(
            bannerType = BannerType.INFO,
            title = stringProvider.getStringFormatted(ResourceIds.aldeLixActivatingBanner),
            isVisible = true,
            withAnimation = true,
        )
    }

    fun createAldeLixInfoBanner(): BannerUiModel {
        return BannerUiModel(
            bannerType = BannerType.INFO,
            title = stringProvider.getStringFormatted(ResourceIds.aldeLixActiveBanner),
            isVisible = true,
            withAnimation = true,
        )
    }

    fun createAldeLixWarningBanner(): BannerUiModel {
        return BannerUiModel(
            bannerType = BannerType.INFO,
            title = stringProvider.getStringFormatted(ResourceIds.aldeLixDeactivatingBanner),
            isVisible = true,
            withAnimation = true,
        )
    }
}
