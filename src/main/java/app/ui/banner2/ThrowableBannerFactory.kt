package app.ui.banner2

import app.banner.BannerType
import app.banner.BannerUiModel
import app.common.ResourceProvider
import com.ixlelia.lhgroupapp.R

/** Builds the visible banner of a failed request: its error message and a "Try again" action. */
class ThrowableBannerFactory(private val resourceProvider: ResourceProvider) {

    fun throwableBanner(throwable: String, action: () -> Unit): BannerUiModel = BannerUiModel(
        bannerType = BannerType.ERROR,
        message = throwable,
        actionText = resourceProvider.getStringFormatted(R.string.default_error_button),
        isVisible = true,
    ).withPrimaryAction(action)
}
