/*
 * Builds banner UI models for warning, no-internet and Akamai error banners by delegating to the
 * matching banner factory. Each method then copies the result with isVisible forced to true and
 * the caller's animation flag. Every returned banner is therefore visible.
 */
package app.syncstatus

import app.banner.BannerUiModel
import app.ui.banner2.ErrorMessageFactory
import app.ui.banner2.NoInternetBannerFactory
import app.ui.banner2.WarningBannerFactory

class BannerUiModelFactory(
    private val warningBannerUiModelFactory: WarningBannerFactory,
    private val noInternetBannerUiModelFactory: NoInternetBannerFactory,
    private val akamaiBannerUiModelFactory: ErrorMessageFactory
) {

    fun createWarningBanner(message: String, withAnimation: Boolean): BannerUiModel {
        // copy changes only these two fields and keeps everything else the delegate set.
        return warningBannerUiModelFactory.warningBanner(message).copy(isVisible = true, withAnimation = withAnimation)
    }

    fun createNoInternetBanner(message: String, withAnimation: Boolean): BannerUiModel {
        return noInternetBannerUiModelFactory
            .noInternetBanner(message)
            .copy(isVisible = true, withAnimation = withAnimation)
    }

    fun createAkamaiBanner(message: String, withAnimation: Boolean): BannerUiModel {
        return akamaiBannerUiModelFactory.error(message).copy(isVisible = true, withAnimation = withAnimation)
    }
}
