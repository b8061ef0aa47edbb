/*
 * Maps each feedback failure kind (network, server, validation or unknown) to its own message
 * resource. The injected factory builds each banner with an action, so callers pick a banner by
 * failure type.
 */
package app.feedback5

import app.res.ResourceIds
import app.ui.banner2.ErrorBannerWithActionFactory

class FeedbackErrorBanners(private val errorBannerUiModelFactory: ErrorBannerWithActionFactory) {
    fun networkErrorBanner() = errorBannerUiModelFactory.errorWithAction(ResourceIds.feedbackNetworkError)
    fun unknownErrorBanner() = errorBannerUiModelFactory.errorWithAction(ResourceIds.feedbackUnknownError)
    fun serverErrorBanner() = errorBannerUiModelFactory.errorWithAction(ResourceIds.feedbackServerError)
    fun validationErrorBanner() = errorBannerUiModelFactory.errorWithAction(ResourceIds.feedbackValidationError)
}
