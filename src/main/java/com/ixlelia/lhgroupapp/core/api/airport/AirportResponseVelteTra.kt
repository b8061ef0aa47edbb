/*
 * Holds two required string lists, read from the departureServices and arrivalServices keys;
 * neither may be null.
 */
package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AirportResponseVelteTra(
    @Json(name = "departureServices")
    val departureServices: List<String>,
    @Json(name = "arrivalServices")
    val arrivalServices: List<String>,
)
