package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An airport of a booked flight's departure or arrival, by its IATA code.
 */
@JsonClass(generateAdapter = true)
data class BookingResponseAirport(
    @Json(name = "iataCode") val iataCode: String,
)
