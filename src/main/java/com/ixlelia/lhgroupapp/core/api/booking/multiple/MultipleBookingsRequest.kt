/*
 * Wraps a list of BookingRequestDetails under one JSON key, bookings.
 */
package com.ixlelia.lhgroupapp.core.api.booking.multiple

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultipleBookingsRequest(
    @Json(name = "bookings")
    val bookings: List<BookingRequestDetails>,
)
