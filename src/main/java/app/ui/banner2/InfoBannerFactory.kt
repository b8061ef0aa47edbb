package app.ui.banner2

import app.banner.BannerType
import app.banner.BannerUiModel

/**
 * Builds info banners. The banner model has no slot for padding or for a clickable body: the view
 * showing the banner decides those ([addPadding] and [isClickable] are accepted and not stored).
 */
class InfoBannerFactory {

    @Suppress("UNUSED_PARAMETER")
    fun infoBanner(
        title: String?,
        message: String? = null,
        withAnimation: Boolean = false,
        isVisible: Boolean = false,
        addPadding: Boolean = false,
        isCollapsed: Boolean = false,
        isClickable: Boolean = false,
    ): BannerUiModel = BannerUiModel(
        bannerType = BannerType.INFO,
        title = title,
        message = message,
        isVisible = isVisible,
        isCollapsed = isCollapsed,
        withAnimation = withAnimation,
    )
}
