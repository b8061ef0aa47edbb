/*
 * Moshi model for a help center message reply.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails when type, code or result is missing, while an absent message stays
 * null.
 */
@JsonClass(generateAdapter = true)
data class HelpCenterMessageResponse(
        @Json(name = "type") val type: String,
        @Json(name = "code") val code: String,
        @Json(name = "result") val result: String,
        @Json(name = "message") val message: String? = null
)
