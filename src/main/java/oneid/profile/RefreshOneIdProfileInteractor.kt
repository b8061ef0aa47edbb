/*
 * Refreshes the stored session and returns one token string, either the SSO token value or the
 * access token value, as the TokenType asks. Each call picks its path by
 * isAccessTokenRefreshEnabled. The access-token path refreshes the session and exchanges the new
 * tokens for an SSO token, while the other path re-stores the tokens taken from the current auth
 * status. Both paths store tokens before they emit. Any error is logged, then replaced by the
 * mapped error.
 */
package oneid.profile

import app.auth.oneid.TokenType
import app.config5.FeatureConfig
import app.errorreporting.ErrorReporter
import app.logging3.AppLogger
import app.sso.SsoToken
import auth.TokenService
import auth.error.ErrorType
import auth.error.ErrorTypeMapper
import auth.token.mapper.ExceptionMapper
import auth.token2.AccessToken
import io.reactivex.rxjava3.core.Single

class RefreshOneIdProfileInteractor(
    private val oneIdTokensRepository: TokenService,
    private val errorTypeMapper: ErrorTypeMapper,
    private val oneIdRefreshProfileErrorMapper: ExceptionMapper,
    private val errorReportLogger: ErrorReporter,
    private val featureConfig: FeatureConfig,
) {

    /**
     * Writes back the SSO token, ucid, access token and refresh token read from the auth status,
     * and once storing completes it emits the token chosen from that same status.
     */
    private fun refreshUsingUdhToken(refreshTokenType: TokenType): Single<String> =
        oneIdTokensRepository.observeAuthStatus()
            .flatMap { authStatus ->
                oneIdTokensRepository.storeTokens(
                    udhSsoToken = authStatus.udhSsoToken,
                    ucid = authStatus.ucid,
                    accessToken = authStatus.accessToken,
                    refreshToken = authStatus.refreshToken,
                )
                    .toSingleDefault(
                        selectRefreshToken(
                            refreshTokenType = refreshTokenType,
                            udhSsoToken = authStatus.udhSsoToken,
                            accessToken = authStatus.accessToken,
                        )
                    )
            }

    /**
     * The session is refreshed with the stored refresh token before the exchange, which uses the
     * tokens stored by the refresh. Only the SSO token, ucid and that access token are stored, and
     * the refresh token is not rewritten here.
     */
    private fun refreshUsingAccessToken(refreshTokenType: TokenType): Single<String> =
        oneIdTokensRepository.observeTokens()
            .flatMap { storedTokens ->
                oneIdTokensRepository
                    .refreshSession(storedTokens.refreshToken)
                    .andThen(oneIdTokensRepository.observeTokens())
            }
            .flatMap { accessAndRefreshTokens ->
                oneIdTokensRepository.exchangeForSsoToken(
                        accessAndRefreshTokens = accessAndRefreshTokens,
                    )
                    .flatMap { ssoToken ->
                        // after successfully refresh session store udh token, ucid and access token for later use
                        oneIdTokensRepository.storeSsoTokens(
                            udhSsoToken = ssoToken,
                            ucid = accessAndRefreshTokens.ucid,
                            accessToken = accessAndRefreshTokens.accessToken
                        ).toSingleDefault(
                            selectRefreshToken(
                                refreshTokenType = refreshTokenType,
                                udhSsoToken = ssoToken,
                                accessToken = accessAndRefreshTokens.accessToken
                            )
                        )
                    }
            }

    /**
     * Receives the unmapped throwable because doOnError runs before the mapping in refreshToken,
     * and a throwable with no message is logged with an empty string.
     */
    private fun logError(throwable: Throwable) {
        val errorLog = throwable.message ?: ""
        AppLogger.logInfo(errorLog)
        val errorType = errorTypeMapper.map(throwable)
        if (errorType !is ErrorType.Failure) { // errors mapped to Failure are not reported
            errorReportLogger.reportException(throwable)
        }
    }

    /**
     * The when has no else, so these two branches cover every TokenType; for example,
     * ONE_ID_ACCESS_TOKEN yields accessToken.value.
     */
    private fun selectRefreshToken(
        refreshTokenType: TokenType,
        udhSsoToken: SsoToken,
        accessToken: AccessToken,
    ) = when (refreshTokenType) {
        TokenType.ONE_ID_UDH_SSO_TOKEN -> udhSsoToken.value
        TokenType.ONE_ID_ACCESS_TOKEN -> accessToken.value
    }

    fun refreshToken(refreshTokenType: TokenType) =
        (if (featureConfig.isAccessTokenRefreshEnabled) {
            refreshUsingAccessToken(refreshTokenType)
        } else {
            refreshUsingUdhToken(refreshTokenType)
        }).doOnError {
            logError(it)
        }.onErrorResumeNext {
            // Subscribers receive only the mapped error, while the logged and reported throwable
            // is the original one.
            Single.error(oneIdRefreshProfileErrorMapper.map(it))
        }
}
