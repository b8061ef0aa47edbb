package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The city of an airport. title (names by language) and timeZone are required; a city without
 * its own code is keyed by its airport's code.
 */
@JsonClass(generateAdapter = true)
data class AirportResponseCity(
    @Json(name = "code")
    val code: String?,
    @Json(name = "title")
    val title: Map<String, String>,
    @Json(name = "country")
    val country: AirportResponseCountry?,
    @Json(name = "timeZone")
    val timeZone: AirportResponseTimezone,
)
