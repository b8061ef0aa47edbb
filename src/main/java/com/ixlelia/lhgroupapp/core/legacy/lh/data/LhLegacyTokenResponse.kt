/*
 * Holds a token response with an access token, an expiry read as a Long from expires_at, a refresh
 * token and a string map of extra parameters. Every field is nullable.
 */
package com.ixlelia.lhgroupapp.core.legacy.lh.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LhLegacyTokenResponse(
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "expires_at") val accessTokenExpirationTime: Long?,
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "additionalParameters") val additionalParameters: Map<String, String>?
) {
    /**
     * Returns constant text without any field values, so the tokens never reach logs through
     * toString.
     */
    override fun toString(): String {
        return "LhLegacyTokenResponse(accessToken=\u2588\u2588\u2588\u2588\u2588, accessTokenExpirationTime=\u2588\u2588\u2588\u2588\u2588, refreshToken=\u2588\u2588\u2588\u2588\u2588, additionalParameters=\u2588\u2588\u2588\u2588\u2588)"
    }
}
