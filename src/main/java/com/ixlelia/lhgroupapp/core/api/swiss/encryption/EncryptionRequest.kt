/*
 * Holds a single string serialized under the JSON key "textEncoded".
 */
package com.ixlelia.lhgroupapp.core.api.swiss.encryption

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncryptionRequest(
    @Json(name = "textEncoded")
    val textEncoded: String
)
