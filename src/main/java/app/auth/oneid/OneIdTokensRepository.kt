package app.auth.oneid

import account.logout.LogoutApi
import android.net.Uri
import app.coroutines2.DispatcherProvider
import app.errors.hasStatusCode
import app.sso.SsoToken
import app.sso.Ucid
import auth.TokenService
import auth.api.RefreshTokenApi
import auth.api.UdhTokenApi
import auth.token.mapper.TokenResponseMapper
import auth.token2.AccessToken
import auth.token2.LoginCredentials.AccessAndRefreshTokens
import auth.token2.LoginCredentials.OneIdProfile
import auth.token2.RefreshToken
import app.oneid.auth.OneIdTokenRefresher
import app.oneid.auth.RefreshTokenSource
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.RefreshTokenResponse
import com.ixlelia.lhgroupapp.core.auth.TokenInvalidatedException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.rx3.rxSingle

/**
 * The OneID tokens' repository (auth.TokenService), written from its callers (the oneid.profile
 * interactors): the tokens live in the tokens store; a refresh posts the stored refresh token to
 * the OneID token endpoint (RefreshTokenApi, grant refresh_token, the app's client id, read at each
 * request) and maps the
 * answer with TokenResponseMapper; a refresh token the service refuses (401) is destroyed
 * (RefreshTokenSource), so the refresher's check fails with the soft refresh error; one it rejects as
 * invalid (400 invalid_grant: revoked) fails with TokenInvalidatedException, the profile's logout; the SSO
 * token is exchanged for the access token at UdhTokenApi; clearTokens ends the session at the OneID service (LogoutApi, errors are the
 * caller's: LogoutOneIdProfileInteractor ignores them), logout forgets the tokens on the device.
 */
class OneIdTokensRepository internal constructor(
    private val tokensStore: OneIdTokensStore,
    private val tokenRefresher: OneIdTokenRefresher,
    private val refreshTokenSource: RefreshTokenSource,
    private val refreshTokenApi: RefreshTokenApi,
    private val udhTokenApi: UdhTokenApi,
    private val logoutApi: LogoutApi,
    private val tokenResponseMapper: TokenResponseMapper,
    private val oneIdConfig: OneIdConfig,
    private val clientId: () -> String,
    private val coreSchedulers: DispatcherProvider,
) : TokenService {

    /** The stored access and refresh tokens with the stored UCID. */
    override fun observeTokens(): Single<AccessAndRefreshTokens> =
        Single.zip(tokensStore.observeAccessTokens(), tokenRefresher.observeRefreshToken(),
            BiFunction { accessToken: AccessToken, refreshToken: RefreshToken ->
                AccessAndRefreshTokens(tokensStore.getUcid(), accessToken, refreshToken)
            })

    override fun storeTokens(
        udhSsoToken: SsoToken,
        ucid: Ucid,
        accessToken: AccessToken,
        refreshToken: RefreshToken
    ): Completable =
        storeSsoTokens(udhSsoToken, ucid, accessToken)
            .andThen(tokensStore.storeRefreshToken(refreshToken))

    /**
     * A refresh with the stored refresh token (checked first by OneIdTokenRefresher: a destroyed,
     * expired or empty one fails without a request) whose answer carries the SSO token.
     */
    override fun observeAuthStatus(): Single<OneIdProfile> =
        tokenRefresher.refresh().flatMap { refreshToken ->
            requestRefresh(refreshToken).map(tokenResponseMapper::mapUdhTokens)
        }

    override fun storeSsoTokens(
        udhSsoToken: SsoToken,
        ucid: Ucid,
        accessToken: AccessToken
    ): Completable =
        tokensStore.storeUdhSsoToken(udhSsoToken)
            .andThen(tokensStore.storeUcid(ucid))
            .andThen(tokensStore.storeAccessToken(accessToken))

    /** The SSO token for the access token, valid as long as the access token. */
    override fun exchangeForSsoToken(accessAndRefreshTokens: AccessAndRefreshTokens): Single<SsoToken> =
        rxSingle { udhTokenApi.refreshUdhToken(BEARER + accessAndRefreshTokens.accessToken.value) }
            .subscribeOn(coreSchedulers.networkIO())
            .map { response -> tokenResponseMapper.mapUdhSsoToken(response, accessAndRefreshTokens) }

    /** A refresh with the given refresh token; the new access token and refresh token are stored. */
    override fun refreshSession(refreshToken: RefreshToken): Completable =
        requestRefresh(refreshToken)
            .map(tokenResponseMapper::mapAccessAndRefreshTokens)
            .flatMapCompletable { tokens ->
                tokensStore.storeAccessToken(tokens.accessToken)
                    .andThen(tokensStore.storeRefreshToken(tokens.refreshToken))
            }

    /** The tokens on the device are forgotten. */
    override fun logout(): Completable = tokensStore.clearTokens()

    /** The session at the OneID service is ended (its answer's status is not looked at). */
    override fun clearTokens(): Completable =
        logoutApi.logout(origin()).ignoreElement()

    private fun requestRefresh(refreshToken: RefreshToken) =
        refreshTokenApi.refreshToken(GRANT_TYPE_REFRESH_TOKEN, refreshToken.value, clientId())
            .subscribeOn(coreSchedulers.networkIO())
            .onErrorResumeNext { error ->
                if (error.hasStatusCode(400)) Single.error(TokenInvalidatedException(error))
                else if (!error.hasStatusCode(401)) Single.error(error)
                else refreshTokenSource.findStoredToken(refreshToken)
                    .andThen(tokenRefresher.refresh().ignoreElement())
                    .andThen(Single.error<RefreshTokenResponse>(error))
            }

    /** The OneID service's origin (scheme, host and port of its base URL). */
    private fun origin(): String {
        val uri = Uri.parse(oneIdConfig.baseUrl)
        val port = if (uri.port != -1) ":${uri.port}" else ""
        return "${uri.scheme}://${uri.host}$port"
    }

    private companion object {
        const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
        const val BEARER = "Bearer "
    }
}
