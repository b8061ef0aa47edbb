/*
 * Exchanges a login's access and refresh tokens for an SSO token and bundles that token with the
 * ucid and both input tokens into a OneIdProfile. An error from the exchange or from building the
 * profile is replaced by what the ExceptionMapper returns for it, so callers see only mapped
 * errors.
 */
package oneid.profile

import auth.TokenService
import auth.token.mapper.ExceptionMapper
import auth.token2.LoginCredentials
import io.reactivex.rxjava3.core.Single

class AccessTokenExchangeInteractor (
    private val oneIdTokensRepository: TokenService,
    oneIdRefreshProfileErrorMapper: ExceptionMapper,
    ) {

    private val errorMapper = oneIdRefreshProfileErrorMapper


    fun exchangeTokens(accessAndRefreshTokens: LoginCredentials.AccessAndRefreshTokens): Single<LoginCredentials.OneIdProfile> =
        oneIdTokensRepository.exchangeForSsoToken(accessAndRefreshTokens).map { udhSsoToken ->
            LoginCredentials.OneIdProfile(
                udhSsoToken = udhSsoToken,
                ucid = accessAndRefreshTokens.ucid,
                accessToken = accessAndRefreshTokens.accessToken,
                refreshToken = accessAndRefreshTokens.refreshToken,
            )
        }
            .onErrorResumeNext { throwable ->
                Single.error(errorMapper.map(throwable))
            }
}
