package auth.token

import app.auth.oneid.TokenType
import com.ixlelia.lhgroupapp.core.auth.RefreshTokenException
import io.reactivex.rxjava3.core.Completable
import oneid.profile.RefreshOneIdProfileInteractor

/**
 * Refreshes the OneID access token when it has expired and forwards
 * refresh-token errors to [RefreshTokenErrorHandler.handleRefreshTokenError].
 */
class OnRefreshTokenErrorInteractor(
    private val areOneIdTokensExpiredInteractor: TokenExpirationChecker,
    private val refreshOneIdTokensInteractor: RefreshOneIdProfileInteractor,
    private val onRefreshTokenErrorInteractor: RefreshTokenErrorHandler,
) {
    /**
     * Dispatches only a RefreshTokenException to the error handler.
     */
    private fun onRefreshError(throwable: Throwable) {
        // Errors other than RefreshTokenException reach no handler. doOnError only observes, so
        // every error, forwarded or not, still fails the returned Completable.
        when (throwable) {
            is RefreshTokenException -> {
                onRefreshTokenErrorInteractor.handleRefreshTokenError(throwable)
            }
            else -> { /* Ignore others */ }
        }
    }

    /**
     * Refresh only if the access token is expired for [sourceUrl];
     * otherwise complete immediately.
     */
    fun refreshOrSkip(sourceUrl: String): Completable =
        areOneIdTokensExpiredInteractor
            .isAccessTokenExpired(sourceUrl)
            .flatMapCompletable { isAccessTokenExpired: Boolean ->
                if (isAccessTokenExpired) {
                    // Only this branch can fail; an unexpired token completes without any refresh
                    // call.
                    refreshWithErrorHandling()
                } else {
                    Completable.complete()
                }
            }

    /** Refreshes the access token and passes any failure to onRefreshError. */
    private fun refreshWithErrorHandling(): Completable =
        refreshOneIdTokensInteractor
            .refreshToken(TokenType.ONE_ID_ACCESS_TOKEN)
            .ignoreElement()
            .doOnError(::onRefreshError)
}
