/*
 * Holds the otlc string read from a JSON response, and its toString prints a fixed mask instead of
 * the value.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.otlc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTLCResponse(@Json(name = "otlc") val otlc: String) {

    override fun toString(): String {
        return "OTLCResponse(otlc='\u2588\u2588\u2588\u2588\u2588')"
    }
}
