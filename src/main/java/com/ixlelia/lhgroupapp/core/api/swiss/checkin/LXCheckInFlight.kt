/*
 * Describes one flight's check-in state decoded from JSON: two required booleans, required
 * departure date and flight number strings, and an optional check-in URL.
 */
package com.ixlelia.lhgroupapp.core.api.swiss.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LXCheckInFlight(
    @Json(name = "checkInPossible") val checkInPossible: Boolean,
    @Json(name = "checkInOpen") val checkInOpen: Boolean,
    @Json(name = "checkInUrl") val checkInUrl: String?,
    @Json(name = "departureDate") val departureDate: String,
    @Json(name = "flightNumber") val flightNumber: String
)
