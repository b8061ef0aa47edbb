package com.ixlelia.lhgroupapp.checkin.message.js.common.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Journey data.
 * @property productIds product identifiers
 * @property bookings list of booking data
 */
@JsonClass(generateAdapter = true)
data class JourneyRequest(
        @Json(name = "bookings") val bookings: List<Booking>,
        @Json(name = "productIds") val productIds: List<String>,
        @Json(name = "returnURL") val returnParams: String
)
