package app.auth.oneid

import auth.token2.AccessToken
import io.reactivex.rxjava3.core.Single

/**
 * Gives the current OneID access token.
 */
interface AccessTokenSource {
    val accessToken: AccessToken
    fun observeAccessToken(): Single<AccessToken>
}
