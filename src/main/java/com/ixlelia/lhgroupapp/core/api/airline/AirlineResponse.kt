/*
 * Holds a decoded airline list response with a timestamp string and the airlines it lists, both
 * required.
 */
package com.ixlelia.lhgroupapp.core.api.airline

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirlineResponse(
    @Json(name = "timestamp")
    val timestamp: String,
    @Json(name = "airlines")
    val airlines: List<AirlineResponseAirline>
)
