/*
 * Holds a required SSO token and its validity string, both as plain strings. Its string form masks
 * both unless RuntimeConfig.debugEnabled is set.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.defaults.RuntimeConfig

/**
 * Neither field has a default, so its adapter needs no mask or reflective constructor.
 */
@JsonClass(generateAdapter = true)
data class RefreshUDHTokenResponse constructor(
    @Json(name = "ssoTokenValidTo")
    val ssoTokenValidTo: String,

    @Json(name = "ssoToken")
    val ssoToken: String
) {
    // Token values are only written out in full when the runtime flag allows it
    override fun toString(): String {
        // The flag is read on each call, so output can differ for the same instance.
        return if (RuntimeConfig.debugEnabled) {
            "RefreshUDHTokenResponse(" +
                    "ssoTokenValidTo='$ssoTokenValidTo', " +
                    "ssoToken='$ssoToken')"
        } else {
            "RefreshUDHTokenResponse(" +
                    "ssoTokenValidTo='█████', " +
                    "ssoToken='█████')"
        }
    }
}
