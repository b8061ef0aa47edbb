/*
 * Wraps the required "flights" array of a flight status JSON object as a list.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlightStatusResponse(
    @Json(name = "flights") val flights: List<FlightStatusFlight>
)
