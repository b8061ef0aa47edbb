package app.auth.oneid

import auth.error.TokenResponse
import auth.token2.LoginCredentials

/**
 * Maps a OneID token response to the credentials the app keeps.
 */
interface RefreshTokenResponseMapper {
    fun toAccessTokens(tokenResponse: TokenResponse): LoginCredentials.OneIdProfile
    fun toAccessAndUdhTokens(tokenResponse: TokenResponse): LoginCredentials.AccessAndRefreshTokens
}
