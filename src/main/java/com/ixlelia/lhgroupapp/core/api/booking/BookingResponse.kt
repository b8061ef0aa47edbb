package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the booking details service: the trips found and, per booking that could not be
 * loaded, an error (absent when all loaded).
 */
@JsonClass(generateAdapter = true)
data class BookingResponse(
    @Json(name = "trips") val trips: List<BookingResponseTrip>,
    @Json(name = "errors") val errors: List<BookingResponseError>?,
)
