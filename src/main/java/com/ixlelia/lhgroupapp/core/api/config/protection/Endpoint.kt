package com.ixlelia.lhgroupapp.core.api.config.protection

import com.squareup.moshi.Json

/**
 * One endpoint of ProtectionExceptionsResponse, by its path.
 */
data class Endpoint(
    @Json(name = "path") val path: String
)
