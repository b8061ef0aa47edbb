/*
 * Converts an authorization TokenResponse into one of two credential shapes: a full OneID profile
 * with an SSO token, or access and refresh tokens only. Each path first checks the scope against
 * four configured scopes. It then delegates the tokens to AccessTokenMapper and
 * RefreshTokenMapper, and reads UCID, UdhSsoToken and refresh_token_expires_in from the additional
 * parameters. Missing required values throw OneIdMissingPropertyException, while bad expiries are
 * only reported by the token mappers.
 */
package auth.token.mapper

import app.auth.oneid.OneIdConfig
import app.auth.oneid.RefreshTokenResponseMapper
import app.sso.SsoToken
import app.sso.Ucid
import auth.error.TokenResponse
import auth.token2.LoginCredentials
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.OneIdInvalidScopeException
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.OneIdMissingPropertyException

class OneIdTokenResponseMapper(
    private val oneIdConfig: OneIdConfig,
    private val accessTokenMapper: AccessTokenMapper,
    private val refreshTokenMapper: RefreshTokenMapper,
) : RefreshTokenResponseMapper {

    /**
     * Returns null for an absent key and for an empty value alike. Only empty strings are dropped,
     * so a value made of spaces passes.
     */
    private fun Map<String, String>.getNonBlankParameter(key: String) =
        get(key)?.takeIf(String::isNotEmpty)

    /**
     * A scope is accepted only when it equals one of the four configured scope strings exactly.
     * Any other value fails.
     */
    private fun TokenResponse.hasValidScope(): Boolean = when (scope) {
        oneIdConfig.fullScope,
        oneIdConfig.mfaScope,
        oneIdConfig.authenticatedScope,
        oneIdConfig.activeScope
        -> true
        else -> false
    }

    private fun extractUcid(additionalParameters: Map<String, String>?) =
        additionalParameters?.getNonBlankParameter("UCID")
            ?.let(::Ucid) ?: throw OneIdMissingPropertyException("UCID")

    /**
     * The SSO token takes the access token's validity timestamp, so it expires with it. It carries
     * 0 when the access expiry was invalid.
     */
    private fun extractUdhSsoToken(
        additionalParameters: Map<String, String>?,
        validityTimestamp: Long,
    ) =
        additionalParameters?.getNonBlankParameter("UdhSsoToken")
            ?.let { SsoToken(value = it, validityTimestamp = validityTimestamp) }
            ?: throw OneIdMissingPropertyException("UdhSsoToken")

    override fun toAccessTokens(tokenResponse: TokenResponse): LoginCredentials.OneIdProfile {
        if (!tokenResponse.hasValidScope()) {
            // The scope check runs before any mapping, so a wrong scope throws without reporting
            // anything about the tokens.
            throw OneIdInvalidScopeException(tokenResponse.scope)
        }
        val accessToken = accessTokenMapper.mapFromTokenResponse(
            accessTokenValue = tokenResponse.accessToken,
            accessTokenExpirationTime = tokenResponse.accessTokenExpirationTime,
        )
        // Named arguments are evaluated in written order. A response missing both UdhSsoToken and
        // UCID therefore throws for UdhSsoToken. The refresh expiry is passed on as text, and
        // RefreshTokenMapper parses it.
        return LoginCredentials.OneIdProfile(
            udhSsoToken = extractUdhSsoToken(
                additionalParameters = tokenResponse.additionalParameters,
                validityTimestamp = accessToken.validityTimestamp
            ),
            ucid = extractUcid(tokenResponse.additionalParameters),
            accessToken = accessToken,
            refreshToken = refreshTokenMapper.mapFromTokenResponse(
                refreshTokenValue = tokenResponse.refreshToken,
                expiresIn = tokenResponse.additionalParameters?.getNonBlankParameter("refresh_token_expires_in")
            ),
        )
    }

    /**
     * Follows the same steps as toAccessTokens but never reads UdhSsoToken, so a response without
     * it still succeeds here.
     */
    override fun toAccessAndUdhTokens(tokenResponse: TokenResponse): LoginCredentials.AccessAndRefreshTokens {
        if (!tokenResponse.hasValidScope()) {
            throw OneIdInvalidScopeException(tokenResponse.scope)
        }
        val accessToken = accessTokenMapper.mapFromTokenResponse(
            accessTokenValue = tokenResponse.accessToken,
            accessTokenExpirationTime = tokenResponse.accessTokenExpirationTime
        )
        return LoginCredentials.AccessAndRefreshTokens(
            ucid = extractUcid(tokenResponse.additionalParameters),
            accessToken = accessToken,
            refreshToken = refreshTokenMapper.mapFromTokenResponse(
                refreshTokenValue = tokenResponse.refreshToken,
                expiresIn = tokenResponse.additionalParameters?.getNonBlankParameter("refresh_token_expires_in")
            ),
        )
    }
}
