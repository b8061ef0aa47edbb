package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Irregularity of a booked flight: the disruption (e.g. "Cancelled") and the rebooking link id; both
 * may be absent.
 */
@JsonClass(generateAdapter = true)
data class BookingResponseFlightIrreg(
    @Json(name = "linkId") val linkId: Int?,
    @Json(name = "status") val status: String?,
)
