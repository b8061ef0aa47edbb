/*
 * One origin entry parsed by Moshi, pairing an origin with its airportCodes list and its city name
 * strings. Every key is required.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalteRioOriginsResponse(
    @Json(name = "origin") val origin: String,
    @Json(name = "airportCodes") val airportCodes: List<String>,
    @Json(name = "cityName") val cityName: String,
    @Json(name = "cityNameUrl") val cityNameUrl: String
)
