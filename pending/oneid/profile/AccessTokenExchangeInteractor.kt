package oneid.profile

import auth.TokenService
import auth.token.mapper.ExceptionMapper
import auth.token2.LoginCredentials
import Qu.s_2

class AccessTokenExchangeInteractor (
    private val oneIdTokensRepository: TokenService,
    oneIdRefreshProfileErrorMapper: ExceptionMapper,
    ) {

    private val errorMapper = oneIdRefreshProfileErrorMapper


    /**
     * Only udhSsoToken comes from the exchange. The ucid, access token and refresh token are
     * copied unchanged from the input, and failures are passed through errorMapper.
     */
    fun exchangeTokens(accessAndRefreshTokens: LoginCredentials.AccessAndRefreshTokens): s_2<LoginCredentials.OneIdProfile> =
        oneIdTokensRepository.exchangeForSsoToken(accessAndRefreshTokens).t { udhSsoToken ->
            LoginCredentials.OneIdProfile(
                udhSsoToken = udhSsoToken,
                ucid = accessAndRefreshTokens.ucid,
                accessToken = accessAndRefreshTokens.accessToken,
                refreshToken = accessAndRefreshTokens.refreshToken,
            )
        }
            .v { throwable ->
                s_2.k(errorMapper.map(throwable))
            }
}
