package app.ui.banner2

import app.banner.BannerType
import app.banner.BannerUiModel

/** Builds visible warning banners. */
class WarningBannerFactory {

    fun warningBanner(message: String): BannerUiModel =
        BannerUiModel(bannerType = BannerType.WARNING, message = message, isVisible = true)

    /**
     * A visible warning with a title and an action text (the tap goes to the host's primary
     * action). The banner model has no arrow flag of its own, so showArrow changes nothing.
     */
    fun warningBannerWithAction(title: String, subtitle: String, buttonText: String, showArrow: Boolean): BannerUiModel =
        BannerUiModel(
            bannerType = BannerType.WARNING,
            title = title,
            message = subtitle,
            actionText = buttonText,
            isVisible = true,
        )
}
