/*
 * Turns each login error case into a banner model by calling one of four injected factories with a
 * fixed string resource. Callers pick the case by calling the matching method, and the class keeps
 * no state between calls.
 */
package app.pnr.login

import app.banner.BannerUiModel
import app.res.R
import app.ui.banner2.ErrorBannerWithActionFactory
import app.ui.banner2.ErrorMessageFactory
import app.ui.banner2.NoInternetBannerFactory
import app.ui.banner2.ThrowableBannerFactory

class ErrorBannerUiModelProvider(
    private val errorBannerUiModelFactory: ErrorBannerWithActionFactory,
    private val networkErrorBannerUiModelFactory: ThrowableBannerFactory,
    private val noInternetBannerUiModelFactory: NoInternetBannerFactory,
    private val akamaiUiModelFactory: ErrorMessageFactory
) {

    /**
     * Uses the message-only factory, so this banner gets no action.
     */
    fun akamaiBanner(): BannerUiModel = akamaiUiModelFactory.errorFromResource(R.string.toast_akamai_logout_loggedin)

    fun genericErrorBanner(): BannerUiModel = errorBannerUiModelFactory.errorWithAction(R.string.error_general_message)

    /**
     * Shows the missing-fields message with a try-again label, and the caller's lambda runs when
     * that action is triggered.
     */
    fun errorBannerWithAction(action: () -> Unit): BannerUiModel = errorBannerUiModelFactory.errorWithAction(R.string.error_login_missing_fields, R.string.error_general_try_again, action)

    fun serverErrorBanner(): BannerUiModel = errorBannerUiModelFactory.errorWithAction(R.string.error_login_server_error)

    fun timeoutBanner(): BannerUiModel = errorBannerUiModelFactory.errorWithAction(R.string.error_login_timeout_message)

    /**
     * Shows the raw throwable text under the login error title resource.
     */
    fun errorBannerForMessage(throwableMessage: String): BannerUiModel = errorBannerUiModelFactory.throwableErrorWithAction(
        throwableMessage,
        R.string.login_login_error_title
    )

    fun noInternetBanner(): BannerUiModel = noInternetBannerUiModelFactory.noInternetFromResource(R.string.error_no_internet_connection)

    /**
     * Works like errorBannerForMessage but uses the booking code-message resource instead of the
     * login title.
     */
    fun errorBannerForCodeMessage(throwableMessage: String): BannerUiModel = errorBannerUiModelFactory.throwableErrorWithAction(
        throwableMessage,
        R.string.error_bookings_codeMessage
    )

    /**
     * Network errors go through the separate throwable factory, which receives both the message
     * and the caller's action.
     */
    fun networkErrorBanner(throwableMessage: String, action: () -> Unit): BannerUiModel = networkErrorBannerUiModelFactory.throwableBanner(throwableMessage, action)
}
