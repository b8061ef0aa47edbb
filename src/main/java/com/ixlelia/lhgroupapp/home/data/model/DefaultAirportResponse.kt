/*
 * Moshi reads the marketDefaultAirport object into an Airport, and a missing or null key fails
 * parsing.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultAirportResponse(
    @Json(name = "marketDefaultAirport") val marketDefaultAirport: Airport
)
