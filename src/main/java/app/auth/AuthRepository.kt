/*
 * Declares reactive login, logout, token refresh, session refresh and PNR data calls for
 * implementations to supply.
 */
package app.auth

import app.auth.oneid.TokenType
import auth.token2.LoginCredentials
import gardavan.GardaVanData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface AuthRepository {
    fun login(authParameters: LoginCredentials): Completable

    fun logout(): Completable

    fun getRefreshToken(refreshTokenType: TokenType): Single<String>

    fun refreshSession(): Completable

    /**
     * Default is a no-op that completes at once; implementations may override.
     */
    fun clearSession(): Completable = Completable.complete()

    fun fetchPnrData(pnrData: GardaVanData): Single<GardaVanData>
}
