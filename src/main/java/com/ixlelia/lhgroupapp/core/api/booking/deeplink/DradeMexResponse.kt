/*
 * Carries a required url and openInternal flag and a nullable postBody, mapped to JSON keys by
 * Moshi.
 */
package com.ixlelia.lhgroupapp.core.api.booking.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DradeMexResponse(
    @Json(name = "url") val url: String,
    @Json(name = "openInternal") val openInternal: Boolean,
    @Json(name = "postBody") val postBody: String?
)
