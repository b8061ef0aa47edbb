/*
 * Holds a resource's path and checksum, read from the JSON keys of the same names.
 */
package com.ixlelia.lhgroupapp.core.api.booking.serverResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerResourceResponse(
    @Json(name = "path") val path: String,
    @Json(name = "checksum") val checksum: String
)
