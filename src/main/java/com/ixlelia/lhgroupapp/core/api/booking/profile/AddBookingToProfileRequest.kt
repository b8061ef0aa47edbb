/*
 * Carries a booking code and two names as a JSON body. toString replaces all three values with a
 * fixed placeholder unless RuntimeConfig.debugEnabled is true.
 */
package com.ixlelia.lhgroupapp.core.api.booking.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.defaults.RuntimeConfig

@JsonClass(generateAdapter = true)
data class AddBookingToProfileRequest(
    @Json(name = "bookingCode")
    val bookingCode: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "firstName")
    val firstName: String,
) {
    // Values are masked unless debug output is enabled
    override fun toString(): String {
        // The flag is read on each call, so changing it at runtime affects the strings built
        // afterwards at once.
        return if (RuntimeConfig.debugEnabled) {
            "AddBookingToProfileRequest(bookingCode='$bookingCode', lastName='$lastName', firstName='$firstName')"
        } else {
            "AddBookingToProfileRequest(bookingCode='█████', lastName='█████', firstName='█████')"
        }
    }
}
