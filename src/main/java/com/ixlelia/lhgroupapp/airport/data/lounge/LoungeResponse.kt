/*
 * Root Moshi model of the lounge JSON payload.
 */
package com.ixlelia.lhgroupapp.airport.data.lounge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null without defaults, so a missing key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class LoungeResponse(
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "lounges") val lounges: List<LoungeResponseLounge>
)
