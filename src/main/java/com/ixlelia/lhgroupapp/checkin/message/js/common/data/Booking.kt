/*
 * Holds a booking reference and last name for Moshi JSON binding.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.common.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Booking data.
 */
@JsonClass(generateAdapter = true)
data class Booking(
    @Json(name = "bookingReference") val bookingReference: String,
    @Json(name = "lastName") val lastName: String
) {
    /**
     * Masks both values with fixed five-block strings, so neither their content nor their length
     * shows in logs.
     */
    override fun toString(): String {
        return "Booking(" +
                "bookingReference=\u2588\u2588\u2588\u2588\u2588, " +
                "lastName=\u2588\u2588\u2588\u2588\u2588" +
                ")"
    }
}
