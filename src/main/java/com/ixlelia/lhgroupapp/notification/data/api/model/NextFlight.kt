/*
 * Holds one flight's operating number, departure and arrival airports and an optional departure
 * time, which Moshi reads and writes through NextFlightJsonAdapter.
 */
package com.ixlelia.lhgroupapp.notification.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextFlight(
    @Json(name = "operatingFlightNumber")
    val operatingFlightNumber: String,
    @Json(name = "departureAirport")
    val departureAirport: String,
    @Json(name = "arrivalAirport")
    val arrivalAirport: String,
    @Json(name = "departureTime")
    val departureTime: String?
)
