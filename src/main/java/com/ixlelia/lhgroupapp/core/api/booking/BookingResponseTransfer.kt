/*
 * Holds a nullable walking time in seconds and a required status string read from JSON.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingResponseTransfer(
    @Json(name = "walkingTimeSeconds") val walkingTimeSeconds: Int?,
    @Json(name = "status") val walkingTimeStatus: String
)
