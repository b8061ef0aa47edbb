/*
 * Holds the login response fields read from JSON, where only rememberMe is required and the other
 * three may be null.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.pis.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileLoginResponse(
        @Json(name = "airEmSsoB2") val airEmSsoB2: String?,
        @Json(name = "rememberMe") val rememberMe: String,
        @Json(name = "credentials") val credentials: String?,
        @Json(name = "transactionId") val transactionId: String?
) {

        /**
         * Prints a fixed mask for every field, so logging this object does not show its values.
         */
        override fun toString(): String {
                return "ProfileLoginResponse(airEmSsoB2='\u2588\u2588\u2588\u2588\u2588', rememberMe=\u2588\u2588\u2588\u2588\u2588, credentials=\u2588\u2588\u2588\u2588\u2588, transactionId=\u2588\u2588\u2588\u2588\u2588)"
        }
}
