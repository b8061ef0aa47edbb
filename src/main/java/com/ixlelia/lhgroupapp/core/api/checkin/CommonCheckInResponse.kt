/*
 * Holds a check-in URL and a flag that the JSON names openInternal rather than openInternally.
 */
package com.ixlelia.lhgroupapp.core.api.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonCheckInResponse(
    @Json(name = "checkInUrl") val checkInUrl: String,
    @Json(name = "openInternal") val openInternally: Boolean,
)
