/*
 * Decides whether the stored access token has expired. isAccessTokenExpired reads the token from
 * the access-token source as a Single and checks it against the current time from the date
 * provider. It logs the outcome with the source url, then emits the boolean.
 */
package auth.token

import app.auth.oneid.AccessTokenSource
import auth.token2.AccessToken
import datetime.DateProvider
import datetime.toEpochSeconds
import io.reactivex.rxjava3.core.Single
import logging.Logger2

class TokenExpirationChecker(
    private val currentDateTimeProvider: DateProvider,
    private val accessTokenProvider: AccessTokenSource,
) {
    private fun currentTimeMillis(): Long = currentDateTimeProvider.getNow().toEpochSeconds()

    private fun observeAccessToken(): Single<AccessToken> = accessTokenProvider.observeAccessToken()

    /**
     * Nothing is read or logged until the returned Single is subscribed; sourceUrl appears only in
     * the log messages.
     */
    fun isAccessTokenExpired(sourceUrl: String): Single<Boolean> =
        observeAccessToken().map { accessToken ->
            val nowMillis = currentTimeMillis()
            accessToken.isExpired(nowMillis).also {
                if (it) {
                    Logger2.log("$accessToken is expired. Current timestamp: $nowMillis for source url: $sourceUrl")
                } else {
                    Logger2.log("$accessToken is not expired. Current timestamp: $nowMillis for source url: $sourceUrl")
                }
            }
        }
}
