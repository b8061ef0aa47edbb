package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The airports payload: the data timestamp as sent (kept as raw text) and every airport.
 */
@JsonClass(generateAdapter = true)
data class AirportResponse(
    @Json(name = "timestamp")
    val timestamp: String,
    @Json(name = "airports")
    val airports: List<AirportResponseAirport>,
)
