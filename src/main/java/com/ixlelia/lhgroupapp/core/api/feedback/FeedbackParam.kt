package com.ixlelia.lhgroupapp.core.api.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One optional key-value parameter of a feedback description (flight number, booking code, page
 * ...), sent as {"name": ..., "value": ...}.
 */
@JsonClass(generateAdapter = true)
data class FeedbackParam(
    @Json(name = "name") val name: String,
    @Json(name = "value") val value: String
)
