/*
 * Wraps the last token response, stored under the JSON key mLastTokenResponse. It may be null, and
 * toString hides it.
 */
package com.ixlelia.lhgroupapp.core.legacy.lh.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LhLegacyProfileCredentials(
    @Json(name = "mLastTokenResponse") val lastTokenResponse: LhLegacyTokenResponse?
) {
    override fun toString(): String {
        return "LhLegacyProfileCredentials(lastTokenResponse=\u2588\u2588\u2588\u2588\u2588)"
    }
}
