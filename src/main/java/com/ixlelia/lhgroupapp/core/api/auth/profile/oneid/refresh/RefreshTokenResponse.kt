/*
 * Holds a parsed token refresh reply: access and refresh tokens with their Long expiry values,
 * scope, type, UCID and an optional UdhSsoToken. Its string form shows these values only when
 * RuntimeConfig.debugEnabled is set and prints a fixed mask otherwise.
 * RefreshTokenResponseJsonAdapter fills it from JSON.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.defaults.RuntimeConfig

/**
 * Moshi finds RefreshTokenResponseJsonAdapter for this class by its name, so renaming either
 * breaks lookup.
 */
@JsonClass(generateAdapter = true)
data class RefreshTokenResponse constructor(

    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "expires_in")
    val expiresIn: Long,
    @Json(name = "scope")
    val scope: String,
    @Json(name = "token_type")
    val tokenType: String,

    @Json(name = "refresh_token")
    val refreshToken: String,
    @Json(name = "refresh_token_expires_in")
    val refreshTokenExpiresIn: Long,
    @Json(name = "UCID")
    val ucid: String,

    @Json(name = "UdhSsoToken")
    val udhSsoToken: String? = null,

    ) {

    // Token values are only written out in full when the runtime flag allows it
    override fun toString(): String {
        // RuntimeConfig.debugEnabled is read on every call, so the same instance can print masked
        // or full depending on the flag at that moment.
        return if (RuntimeConfig.debugEnabled) {
            "RefreshTokenResponse(accessToken='$accessToken', " +
                    "expiresIn='$expiresIn', " +
                    "scope='$scope', " +
                    "tokenType='$tokenType', " +
                    "refreshToken='$refreshToken', " +
                    "refreshTokenExpiresIn='$refreshTokenExpiresIn', " +
                    "udhSsoToken='$udhSsoToken', " +
                    "ucid='$ucid')"
        } else {
            "RefreshTokenResponse(accessToken='█████', " +
                    "expiresIn='█████', " +
                    "scope='█████', " +
                    "tokenType='█████', " +
                    "refreshToken='█████', " +
                    "refreshTokenExpiresIn='█████', " +
                    "udhSsoToken='█████', " +
                    "ucid='█████')"
        }
    }
}
