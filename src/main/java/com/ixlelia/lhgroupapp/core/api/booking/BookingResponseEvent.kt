/*
 * Holds a required airport and scheduled time plus optional best time, terminal, gate and status
 * strings, read and written by BookingResponseEventJsonAdapter.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BookingResponseEvent(
    @Json(name = "airport")
    public val airport: BookingResponseAirport,
    @Json(name = "scheduledTime")
    public val scheduledTime: String,
    @Json(name = "bestTime")
    public val bestTime: String?,
    @Json(name = "terminal")
    public val terminal: String?,
    @Json(name = "gate")
    public val gate: String?,
    @Json(name = "status")
    public val status: String?
)
