package com.ixlelia.lhgroupapp.core.api.config.protection

/** The config service's list of endpoints the bot protection leaves out. */
data class ProtectionExceptionsResponse(
    val protectionExceptions: List<Endpoint> = emptyList(),
)

/** One endpoint, by its path. */
data class Endpoint(val path: String)
