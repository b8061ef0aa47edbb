/*
 * Carries the username, password, language and region sent as the JSON body of a profile login;
 * Moshi's generated adapter maps each property to the key in its @Json name.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.pis.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileLoginRequest(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "lang") val lang: String,
    @Json(name = "region") val region: String
) {
    /** The credentials are masked, so printing a request never exposes them. */
    override fun toString(): String =
        "ProfileLoginRequest(username=\u2588\u2588\u2588\u2588\u2588, password=\u2588\u2588\u2588\u2588\u2588, lang=$lang, region=$region)"
}
