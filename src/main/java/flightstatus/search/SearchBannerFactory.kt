/*
 * Builds the banner models for the flight status search screen by delegating to two shared banner
 * factories.
 */
package flightstatus.search

import app.banner.BannerUiModel
import app.res.ResourceIds
import app.ui.banner2.ErrorBannerWithActionFactory
import app.ui.banner2.ThrowableBannerFactory

class SearchBannerFactory(
    private val errorBannerUiModelFactory: ErrorBannerWithActionFactory,
    private val networkErrorBannerUiModelFactory: ThrowableBannerFactory
) {

    fun errorBanner(): BannerUiModel =
        errorBannerUiModelFactory.errorWithAction(ResourceIds.flightStatusSearchErrorMessage)

    /**
     * Uses the same error-with-action factory as errorBanner and differs only in the message
     * resource.
     */
    fun networkErrorBanner(): BannerUiModel =
        errorBannerUiModelFactory.errorWithAction(ResourceIds.flightStatusNetworkErrorMessage)

    /**
     * The given action is handed to the throwable banner factory as the banner's callback.
     */
    fun actionBanner(action: () -> Unit): BannerUiModel =
        networkErrorBannerUiModelFactory.throwableBanner("", action)
}
