/*
 * Both methods yield the same NO_INTERNET banner; the resource form first resolves its text
 * through the ResourceProvider and then delegates to noInternetBanner.
 */
package app.ui.banner2

import app.banner.BannerType
import app.banner.BannerUiModel
import app.common.ResourceProvider

/** Builds the visible "no internet connection" banner. */
class NoInternetBannerFactory(private val resourceProvider: ResourceProvider) {

    fun noInternetBanner(message: String): BannerUiModel =
        BannerUiModel(bannerType = BannerType.NO_INTERNET, message = message, isVisible = true)

    fun noInternetFromResource(messageRes: Int): BannerUiModel =
        noInternetBanner(resourceProvider.getStringFormatted(messageRes))
}
