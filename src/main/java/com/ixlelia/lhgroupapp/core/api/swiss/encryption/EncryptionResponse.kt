/*
 * Holds a single string read from the JSON key "text".
 */
package com.ixlelia.lhgroupapp.core.api.swiss.encryption

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncryptionResponse(
    @Json(name = "text")
    val text: String
)
