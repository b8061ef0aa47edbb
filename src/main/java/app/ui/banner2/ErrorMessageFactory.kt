package app.ui.banner2

import app.banner.BannerType
import app.banner.BannerUiModel
import app.common.ResourceProvider

/** Builds visible error banners from a message or a string resource. */
class ErrorMessageFactory(private val resourceProvider: ResourceProvider) {

    fun error(message: String): BannerUiModel =
        BannerUiModel(bannerType = BannerType.ERROR, message = message, isVisible = true)

    fun errorFromResource(messageRes: Int): BannerUiModel = error(resourceProvider.getStringFormatted(messageRes))
}
