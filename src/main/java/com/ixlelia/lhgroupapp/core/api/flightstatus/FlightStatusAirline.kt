/*
 * Holds an airline's IATA code, read from the JSON key "iataCode".
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlightStatusAirline(
    @Json(name = "iataCode") val iataCode: String
)
