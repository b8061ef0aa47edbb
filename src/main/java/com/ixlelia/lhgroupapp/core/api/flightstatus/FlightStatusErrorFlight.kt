/*
 * Holds a flight's marketing airline and number, a date kept as a string, an integer status code
 * and a name; every property is non-null.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlightStatusErrorFlight(
    @Json(name = "marketingAirline") val flightStatusAirline: FlightStatusAirline,
    @Json(name = "marketingNumber") val number: String,
    @Json(name = "date") val date: String,
    @Json(name = "statusCode") val statusCode: Int,
    @Json(name = "name") val name: String
)
