/*
 * Rewrites the stored UDH SSO and refresh tokens with a marker prefix added to their values. Both
 * writes are chained into one Completable whose errors are swallowed.
 */
package identity

import io.reactivex.rxjava3.core.Completable
import app.auth.oneid.OneIdTokensStore
import auth.token2.RefreshToken

class TokenDestroyer(
    private val oneIdTokensStore: OneIdTokensStore
) {

    private val destroyedPrefix = "_intentionally_destroyed_"

    fun destroyTokens(): Completable {
        val currentUdhToken = oneIdTokensStore.getUdhSsoToken()
        // blockingGet reads the token on the calling thread as soon as destroyTokens is called,
        // not when the result is subscribed.
        val refreshToken: RefreshToken = oneIdTokensStore.observeRefreshToken().blockingGet()
        // "abc" becomes "_intentionally_destroyed_abc", while an already prefixed value is kept,
        // so repeated calls don't stack prefixes.
        val newUdhTokenValue = with(currentUdhToken.value) { if (startsWith(destroyedPrefix)) this else destroyedPrefix + this }
        val newRefreshTokenValue = with(refreshToken.value) { if (startsWith(destroyedPrefix)) this else destroyedPrefix + this }
        val newUdhToken = currentUdhToken.copy(value = newUdhTokenValue)
        val newRefreshToken = refreshToken.copy(value = newRefreshTokenValue)

        return oneIdTokensStore.storeUdhSsoToken(newUdhToken)
            .andThen(oneIdTokensStore.storeRefreshToken(newRefreshToken))
            // Ignore errors
            .onErrorComplete()
    }
}
