package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A carrier of a booked flight (marketing, operating or wet-lease), by its IATA code.
 */
@JsonClass(generateAdapter = true)
data class BookingResponseAirline(
    @Json(name = "iataCode") val iataCode: String,
)
