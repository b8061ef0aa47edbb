/*
 * Adds a fresh token to an outgoing request based on the header it already carries: intercept
 * picks the header kind, and one of two extension helpers fetches the matching token type from the
 * repository by blocking. The helpers then hand the header name and value to the request factory.
 * Any throwable ends in a null result.
 */
package auth.token

import app.auth.AuthRepository
import app.auth.oneid.TokenType
import app.config5.FeatureConfig
import app.errorreporting.ErrorReporter
import app.network3.RequestFactory
import app.request.RequestInterceptor
import com.ixlelia.lhgroupapp.core.auth.RefreshTokenException
import okhttp3.Request

/**
 * Puts the current token on a request that already carries an Authorization
 * or udhSsoToken header.
 *
 * On failure the error is reported, a refresh-token error is forwarded to
 * [RefreshTokenErrorHandler], and null is returned.
 */
internal class AuthInterceptor(
    private val authenticateManager: AuthRepository,
    private val onRefreshTokenErrorInteractor: RefreshTokenErrorHandler,
    private val requestBuilder: RequestFactory,
    private val errorReportLogger: ErrorReporter,
    private val featureConfig: FeatureConfig,
) : RequestInterceptor {
    private fun Request.hasAuthorizationHeader() =
        header("Authorization") != null

    private fun Request.hasUdhSsoTokenHeader() =
        header(udhSsoToken) != null

    /**
     * Blocks the calling thread until the token source yields a value; a value that is not a
     * String fails the cast, which intercept catches like any other error.
     */
    private fun Request.addAuthorizationHeader(): Request {
        val token =
            authenticateManager
                .getRefreshToken(TokenType.ONE_ID_ACCESS_TOKEN)
                .blockingGet() as String
        // With the DPoP flag on, a token abc is sent as "DPop abc"; with it off, the bare token is
        // sent with no scheme prefix.
        val tokenValue = if (featureConfig.isDpopEnabled()) "DPop $token" else token
        return requestBuilder.addHeader(this, "Authorization", tokenValue)
    }

    private fun Request.addUdhSsoTokenHeader(): Request {
        val token =
            authenticateManager
                .getRefreshToken(TokenType.ONE_ID_UDH_SSO_TOKEN)
                .blockingGet() as String
        return requestBuilder.addHeader(this, udhSsoToken, token)
    }

    override fun intercept(request: Request): Request? {
        return try {
            // The udhSsoToken check runs first, so a request carrying both headers gets only its
            // SSO token set.
            if (request.hasUdhSsoTokenHeader()) {
                request.addUdhSsoTokenHeader()
            } else if (request.hasAuthorizationHeader()) {
                request.addAuthorizationHeader()
            } else {
                // A request with neither header is treated as a failure, so it is reported and
                // intercept returns null.
                throw RuntimeException("Cannot refresh token for request $request")
            }
        } catch (e: Throwable) {
            // Unwraps one level, so a RefreshTokenException wrapped inside a RuntimeException
            // still reaches the handler below; a RuntimeException without a cause, or any other
            // throwable, is used as is.
            val cause = (e as? RuntimeException)?.cause ?: e
            errorReportLogger.reportException(cause)
            if (cause is RefreshTokenException) {
                onRefreshTokenErrorInteractor.handleRefreshTokenError(cause)
            }
            null
        }
    }

    companion object {
        private const val udhSsoToken = "udhSsoToken"
    }
}
