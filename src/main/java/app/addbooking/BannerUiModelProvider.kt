/*
 * Builds the banner models for the add-booking flow, with one factory per kind of error. Each
 * method fixes which factory and which string resource are used, so callers only choose the kind
 * and, for the two error banners, pass the throwable's message.
 */
package app.addbooking

import app.banner.BannerUiModel
import app.res.R
import app.ui.banner2.ErrorBannerWithActionFactory
import app.ui.banner2.ErrorMessageFactory
import app.ui.banner2.NoInternetBannerFactory
import app.ui.banner2.ThrowableBannerFactory

class BannerUiModelProvider(
    private val errorBannerUiModelFactory: ErrorBannerWithActionFactory,
    private val akamaiBannerUiModelFactory: ErrorMessageFactory,
    private val networkErrorBannerUiModelFactory: ThrowableBannerFactory,
    private val noInternetBannerUiModelFactory: NoInternetBannerFactory
) {

    /**
     * Always uses the same fixed message resource; nothing about the actual failure reaches the
     * banner.
     */
    fun akamaiBanner(): BannerUiModel {
        return akamaiBannerUiModelFactory.errorFromResource(R.string.akamai_error_message)
    }

    fun noInternetBanner(): BannerUiModel {
        return noInternetBannerUiModelFactory.noInternetFromResource(R.string.no_internet_message)
    }

    /**
     * Pairs the caller's message with add_booking_error as the action text; unlike
     * networkErrorBanner, no callback is supplied here.
     */
    fun errorBanner(throwableMessage: String): BannerUiModel {
        return errorBannerUiModelFactory.throwableErrorWithAction(
            throwable = throwableMessage,
            actionStringResId = R.string.add_booking_error
        )
    }

    /**
     * The action lambda is handed to the factory unchanged; this class never invokes it.
     */
    fun networkErrorBanner(
        throwableMessage: String,
        action: () -> Unit
    ): BannerUiModel {
        return networkErrorBannerUiModelFactory.throwableBanner(
            throwable = throwableMessage,
            action = action
        )
    }
}
