/*
 * Declares token handling as RxJava streams: Single reads of the stored access and refresh tokens
 * and of the profile status, Completable writes, clears and logout, an exchange of that token pair
 * for an SSO token, and a session refresh from a refresh token.
 */
package auth

import app.sso.SsoToken
import app.sso.Ucid
import auth.token2.AccessToken
import auth.token2.LoginCredentials.AccessAndRefreshTokens
import auth.token2.LoginCredentials.OneIdProfile
import auth.token2.RefreshToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface TokenService {
    fun observeTokens(): Single<AccessAndRefreshTokens>
    fun storeTokens(
        udhSsoToken: SsoToken,
        ucid: Ucid,
        accessToken: AccessToken,
        refreshToken: RefreshToken
    ): Completable

    fun observeAuthStatus(): Single<OneIdProfile>

    /**
     * Takes the same values as storeTokens except the refresh token.
     */
    fun storeSsoTokens(
        udhSsoToken: SsoToken,
        ucid: Ucid,
        accessToken: AccessToken
    ): Completable

    fun exchangeForSsoToken(accessAndRefreshTokens: AccessAndRefreshTokens): Single<SsoToken>

    fun refreshSession(refreshToken: RefreshToken): Completable

    fun logout(): Completable

    fun clearTokens(): Completable
}
