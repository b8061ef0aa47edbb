package com.ixlelia.lhgroupapp.core.api.auth.profile.swiss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Carries user and password for a login call as required, non-null JSON strings. toString shows
 * neither value, so printing an instance cannot expose the credentials.
 */
@JsonClass(generateAdapter = true)
data class SwissProfileLoginRequest(
    @Json(name = "user") val user: String,
    @Json(name = "password") val password: String
) {
    // Field values are masked in the string form.
    override fun toString(): String =
        "SwissProfileLoginRequest(user=\u2588\u2588\u2588\u2588\u2588, password=\u2588\u2588\u2588\u2588\u2588)"
}
