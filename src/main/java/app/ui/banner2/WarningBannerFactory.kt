package app.ui.banner2

import app.banner.BannerType
import app.banner.BannerUiModel

/** Builds visible warning banners. */
class WarningBannerFactory {

    fun warningBanner(message: String): BannerUiModel =
        BannerUiModel(bannerType = BannerType.WARNING, message = message, isVisible = true)

    /**
     * A visible warning banner with a title, a text and an action button (the caller sets the
     * action on the model). BannerUiModel has no arrow flag: showArrow is not kept.
     */
    fun warningBannerWithAction(title: String, subtitle: String, buttonText: String, showArrow: Boolean = false): BannerUiModel =
        BannerUiModel(
            bannerType = BannerType.WARNING,
            title = title,
            message = subtitle,
            actionText = buttonText,
            isVisible = true,
        )
}
