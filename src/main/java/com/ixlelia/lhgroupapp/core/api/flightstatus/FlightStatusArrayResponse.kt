package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Flight status answer holding the found flights and the per-flight errors side by side; either
 * list may be absent.
 */
@JsonClass(generateAdapter = true)
data class FlightStatusArrayResponse(
    @Json(name = "flights") val flights: List<FlightStatusFlight>?,
    @Json(name = "errors") val errors: List<FlightStatusErrorFlight>?,
)
