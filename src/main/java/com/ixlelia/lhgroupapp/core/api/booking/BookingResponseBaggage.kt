package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A checked bag of a passenger in the booking response: its tag id, its status on this leg and
 * where it is now, and its weight with the unit.
 */
@JsonClass(generateAdapter = true)
data class BookingResponseBaggage(
    @Json(name = "id") val id: String,
    @Json(name = "legStatus") val legStatus: String?,
    @Json(name = "currentStatus") val currentStatus: String?,
    @Json(name = "currentFlightNumber") val currentFlightNumber: String?,
    @Json(name = "currentDestinationAirport") val currentDestinationAirport: String?,
    @Json(name = "weight") val weight: String?,
    @Json(name = "unitQualifier") val unitQualifier: String?,
)
