package com.ixlelia.lhgroupapp.data.service.repository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads JSON key talteVelUrl into url; a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class DorviVoResponse(
    @Json(name = "talteVelUrl")
    val url: String,
)
