/*
 * Moshi parses this decrypt result. Only firstname may be null, so a missing lastname or filekey
 * fails parsing.
 */
package com.ixlelia.lhgroupapp.security.data.deeplink.decrypt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeeplinkDecryptResponse(
    @Json(name = "firstname")
    val firstname: String?,
    @Json(name = "lastname")
    val lastname: String,
    @Json(name = "filekey")
    val filekey: String
)
