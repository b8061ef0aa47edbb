/*
 * Stores a copy of the given token keeping its value but with validity set to Long.MIN_VALUE.
 */
package app.oneid.auth

import app.auth.oneid.OneIdTokensStore
import auth.token2.RefreshToken

internal class RefreshTokenSource(
    private val oneIdTokensStore: OneIdTokensStore
) {

    fun findStoredToken(token: RefreshToken) =
            oneIdTokensStore.storeRefreshToken(token.copy(value = token.value, validityTimestamp = Long.MIN_VALUE))
}
