package com.ixlelia.lhgroupapp.core.api.auth.profile.pis.refresh

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileRefreshCookiesRequest(
    @Json(name = "rememberMe") val rememberMe: String,
    @Json(name = "lang") val lang: String,
    @Json(name = "region") val region: String
) {
    /** The remember-me token is masked, so printing a request never exposes it. */
    override fun toString(): String =
        "ProfileRefreshCookiesRequest(rememberMe=\u2588\u2588\u2588\u2588\u2588, lang=$lang, region=$region)"
}
