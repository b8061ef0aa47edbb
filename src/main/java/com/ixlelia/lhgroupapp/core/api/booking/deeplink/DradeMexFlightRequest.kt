package com.ixlelia.lhgroupapp.core.api.booking.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi resolves DradeMexFlightRequestJsonAdapter by name, so keep both names in step.
 */
@JsonClass(generateAdapter = true)
data class DradeMexFlightRequest(
    @Json(name = "origin") val origin: String,
    @Json(name = "destination") val destination: String,
    @Json(name = "departureDate") val departureDate: String
)
