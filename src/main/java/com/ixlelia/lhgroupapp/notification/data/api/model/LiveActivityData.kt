/*
 * Holds one passenger, booking and flight record as read from and written to JSON, with every
 * value kept as a raw string and no time parsing. Twelve string properties are required. The four
 * time strings, legNumber and nextFlight may be missing or null.
 */
package com.ixlelia.lhgroupapp.notification.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi serializes this type through LiveActivityDataJsonAdapter in the
 * same package.
 */
@JsonClass(generateAdapter = true)
data class LiveActivityData(
    @Json(name = "seat")
    val seat: String,
    @Json(name = "boardingGroup")
    val boardingGroup: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "pnr")
    val pnr: String,
    @Json(name = "flightStatus")
    val flightStatus: String,
    @Json(name = "terminal")
    val terminal: String,
    @Json(name = "gate")
    val gate: String,
    @Json(name = "operatingFlightNumber")
    val operatingFlightNumber: String,
    @Json(name = "departureAirport")
    val departureAirport: String,
    @Json(name = "arrivalAirport")
    val arrivalAirport: String,
    @Json(name = "bestDepartureTime")
    val bestDepartureTime: String?,
    @Json(name = "scheduledDepartureTime")
    val scheduledDepartureTime: String?,
    @Json(name = "bestArrivalTime")
    val bestArrivalTime: String?,
    @Json(name = "boardingTime")
    val boardingTime: String?,
    @Json(name = "travelStatus")
    val travelStatus: String,
    @Json(name = "legNumber")
    val legNumber: String?,
    @Json(name = "nextFlight")
    val nextFlight: NextFlight?
)
