/*
 * Holds the single required check-in URL string read from JSON.
 */
package com.ixlelia.lhgroupapp.core.api.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInResponse constructor(
    @Json(name = "checkInUrl") val checkInUrl: String
)
