/*
 * Converts a RefreshTokenResponse into either access and refresh tokens or a full profile with a
 * UDH SSO token. It also builds an SSO token from a RefreshUDHTokenResponse. It follows the same
 * scope-then-map flow as OneIdTokenResponseMapper, but it reads UCID and UDH token from typed
 * fields. It passes numeric expiries to the refresh-response variants of AccessTokenMapper and
 * RefreshTokenMapper.
 */
package auth.token.mapper

import app.auth.oneid.OneIdConfig
import app.sso.SsoToken
import app.sso.Ucid
import auth.token2.LoginCredentials
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.OneIdInvalidScopeException
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.OneIdMissingPropertyException
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.RefreshTokenResponse
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.RefreshUDHTokenResponse

internal class TokenResponseMapper(
    private val oneIdConfig: OneIdConfig,
    private val accessTokenMapper: AccessTokenMapper,
    private val refreshTokenMapper: RefreshTokenMapper,
) {

    private fun RefreshTokenResponse.hasValidScope(): Boolean = when (scope) {
        oneIdConfig.fullScope,
        oneIdConfig.mfaScope,
        oneIdConfig.authenticatedScope,
        oneIdConfig.activeScope
        -> true
        else -> false
    }

    fun mapAccessAndRefreshTokens(
        response: RefreshTokenResponse
    ): LoginCredentials.AccessAndRefreshTokens {
        // Uses the same exact-match rule over the four configured scopes. A failure throws before
        // any token is mapped.
        if (!response.hasValidScope()) {
            throw OneIdInvalidScopeException(response.scope)
        }
        val accessToken = accessTokenMapper.mapFromRefreshResponse(
            accessTokenValue = response.accessToken,
            expiresIn = response.expiresIn
        )
        return LoginCredentials.AccessAndRefreshTokens(
            ucid = Ucid(response.ucid),
            accessToken = accessToken,
            refreshToken = refreshTokenMapper.mapFromRefreshResponse(
                refreshTokenValue = response.refreshToken,
                refreshTokenExpiresIn = response.refreshTokenExpiresIn
            )
        )
    }

    fun mapUdhTokens(
        response: RefreshTokenResponse,
    ): LoginCredentials.OneIdProfile {
        if (!response.hasValidScope()) {
            throw OneIdInvalidScopeException(response.scope)
        }
        // The UDH token is checked before any token mapping, so a response without it throws
        // before an invalid expiry can be reported. Only null is rejected here; an empty string
        // passes.
        val ssoTokenValue = response.udhSsoToken ?: throw OneIdMissingPropertyException("UDH Token")
        val accessToken = accessTokenMapper.mapFromRefreshResponse(
            accessTokenValue = response.accessToken,
            expiresIn = response.expiresIn
        )
        // The UCID is wrapped as given, with no emptiness check.
        val ucid = Ucid(response.ucid)
        val refreshToken = refreshTokenMapper.mapFromRefreshResponse(
            refreshTokenValue = response.refreshToken,
            refreshTokenExpiresIn = response.refreshTokenExpiresIn
        )
        // The SSO token shares the access token's validity, so both expire together. It is 0 when
        // the access expiry was reported invalid.
        val ssoToken = SsoToken(
            value = ssoTokenValue,
            validityTimestamp = accessToken.validityTimestamp
        )
        return LoginCredentials.OneIdProfile(
            udhSsoToken = ssoToken,
            ucid = ucid,
            accessToken = accessToken,
            refreshToken = refreshToken
        )
    }

    /**
     * Performs no scope or emptiness check. The SSO token takes the validity of the access token
     * already held in accessAndRefreshTokens; for example, a stored 4,600 gives the SSO token
     * 4,600.
     */
    fun mapUdhSsoToken(
        response: RefreshUDHTokenResponse,
        accessAndRefreshTokens: LoginCredentials.AccessAndRefreshTokens
    ): SsoToken {
        return SsoToken(
            value = response.ssoToken,
            validityTimestamp = accessAndRefreshTokens.accessToken.validityTimestamp
        )
    }
}
