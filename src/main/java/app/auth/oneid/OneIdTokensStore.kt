/*
 * Keeps the OneID session tokens. Each token is written through a Completable setter. The refresh
 * and access tokens are also read through a Single, and the access token, SSO token and UCID
 * through a direct getter. clearTokens drops them all, as the repository's logout uses it.
 */
package app.auth.oneid

import app.sso.SsoToken
import app.sso.Ucid
import auth.token2.AccessToken
import auth.token2.RefreshToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Keeps the OneID tokens: SSO token, UCID, access token and refresh token.
 */
interface OneIdTokensStore {
    fun observeRefreshToken(): Single<RefreshToken>
    fun storeRefreshToken(refreshToken: RefreshToken): Completable
    fun getAccessToken(): AccessToken
    fun observeAccessTokens(): Single<AccessToken>
    fun storeAccessToken(accessToken: AccessToken): Completable
    fun getUdhSsoToken(): SsoToken
    fun storeUdhSsoToken(udhSsoToken: SsoToken): Completable
    fun getUcid(): Ucid
    fun storeUcid(ucid: Ucid): Completable
    fun clearTokens(): Completable
}
