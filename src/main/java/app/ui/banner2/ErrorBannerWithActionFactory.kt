package app.ui.banner2

import app.banner.BannerType
import app.banner.BannerUiModel
import app.common.ResourceProvider
import com.ixlelia.lhgroupapp.R

/**
 * Builds visible error banners that carry an action button: a message from a string resource, or a
 * raw error message with a text of its own.
 */
class ErrorBannerWithActionFactory(private val resourceProvider: ResourceProvider) {

    /** The error [textRes] with the action [actionRes] ("Try again" unless given), running [action]. */
    fun errorWithAction(
        textRes: Int,
        actionRes: Int = R.string.default_error_button,
        action: (() -> Unit)? = null,
    ): BannerUiModel = BannerUiModel(
        bannerType = BannerType.ERROR,
        message = resourceProvider.getStringFormatted(textRes),
        actionText = resourceProvider.getStringFormatted(actionRes),
        isVisible = true,
    ).withPrimaryAction(action)

    /** A raw error message ([throwable]) shown under the text [actionStringResId]. */
    fun throwableErrorWithAction(throwable: String, actionStringResId: Int): BannerUiModel = BannerUiModel(
        bannerType = BannerType.ERROR,
        title = resourceProvider.getStringFormatted(actionStringResId),
        message = throwable,
        isVisible = true,
    )
}
