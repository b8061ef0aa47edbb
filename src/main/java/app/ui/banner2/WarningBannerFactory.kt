package app.ui.banner2

import app.banner.BannerType
import app.banner.BannerUiModel

/** Builds visible warning banners. */
class WarningBannerFactory {

    fun warningBanner(message: String): BannerUiModel =
        BannerUiModel(bannerType = BannerType.WARNING, message = message, isVisible = true)
}
