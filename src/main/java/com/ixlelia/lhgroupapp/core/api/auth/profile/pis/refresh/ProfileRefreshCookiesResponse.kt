package com.ixlelia.lhgroupapp.core.api.auth.profile.pis.refresh

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileRefreshCookiesResponse(
    @Json(name = "airEmSsoB2") val airEmSsoB2: String,
    @Json(name = "rememberMe") val rememberMe: String?
) {
    /** Both values are masked, so printing a response never exposes them. */
    override fun toString(): String =
        "ProfileRefreshCookiesResponse(airEmSsoB2=\u2588\u2588\u2588\u2588\u2588, rememberMe=\u2588\u2588\u2588\u2588\u2588)"
}
