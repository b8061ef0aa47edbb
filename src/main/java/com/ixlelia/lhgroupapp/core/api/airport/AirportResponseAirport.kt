package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One airport of the airports payload. Names come by language (shortName, title); coordinates
 * are raw text that LatLngMapper parses.
 */
@JsonClass(generateAdapter = true)
data class AirportResponseAirport(
    @Json(name = "codeIATA")
    val codeIATA: String,
    @Json(name = "shortName")
    val shortName: Map<String, String>?,
    @Json(name = "title")
    val title: Map<String, String>?,
    @Json(name = "city")
    val city: AirportResponseCity,
    @Json(name = "origin")
    val origin: List<String>?,
    @Json(name = "latitude")
    val latitude: String?,
    @Json(name = "longitude")
    val longitude: String?,
    @Json(name = "services")
    val services: AirportResponseServices?,
    @Json(name = "velteTra")
    val velteTra: Map<String, AirportResponseVelteTra>?,
)
