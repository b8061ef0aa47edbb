/*
 * Holds the four string fields of a check-in request and keeps the booking code and both names out
 * of its text form, so only the locale shows there.
 */
package com.ixlelia.lhgroupapp.core.api.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are non-null, so the paired adapter rejects JSON that omits any of them or sets
 * one to null.
 */
@JsonClass(generateAdapter = true)
data class CommonCheckInRequest(
    @Json(name = "bookingCode") val bookingCode: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "locale") val locale: String,
) {
    // Booking code and names are masked.
    override fun toString(): String =
        "CommonCheckInRequest(bookingCode='\u2588\u2588\u2588\u2588\u2588', lastName='\u2588\u2588\u2588\u2588\u2588', firstName='\u2588\u2588\u2588\u2588\u2588', locale=$locale)"
}
