package com.ixlelia.lhgroupapp.core.api.booking.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi resolves DradeMexRequestJsonAdapter by name. Every field is required and non-null,
 * counts carry no range, and flights may be empty.
 */
@JsonClass(generateAdapter = true)
data class DradeMexRequest(
    @Json(name = "country") val country: String,
    @Json(name = "language") val language: String,
    @Json(name = "flights") val flights: List<DradeMexFlightRequest>,
    @Json(name = "adults") val adults: Int,
    @Json(name = "children") val children: Int,
    @Json(name = "infants") val infants: Int,
    @Json(name = "travelClass") val travelClass: String,
    @Json(name = "tripType") val tripType: String,
    @Json(name = "bookingProvider") val bookingProvider: String
)
