package com.ixlelia.lhgroupapp.core.api.config.protection

import com.squareup.moshi.Json

/**
 * Answer of ConfigApi.fetchProtectionExceptions: the endpoints that need no bot-protection header.
 */
data class ProtectionExceptionsResponse(
    @Json(name = "protectionExceptions") val protectionExceptions: List<Endpoint>
)
