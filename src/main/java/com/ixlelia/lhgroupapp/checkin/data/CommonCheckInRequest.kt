/*
 * Holds the booking code, first and last name and locale of a check-in request, which Moshi
 * serializes under the @Json names.
 */
package com.ixlelia.lhgroupapp.checkin.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.defaults.RuntimeConfig

@JsonClass(generateAdapter = true)
data class CommonCheckInRequest(
    @Json(name = "bookingCode") val bookingCode: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "locale") val locale: String
) {
    // Personal data is only shown in clear text when the runtime flag allows it
    override fun toString(): String {
        // When the flag is off, the three personal fields are masked but locale is still printed
        // in clear.
        return if (RuntimeConfig.debugEnabled) {
            "CommonCheckInRequest(bookingCode='$bookingCode', lastName='$lastName'," +
                    "firstName='$firstName', locale=$locale)"
        } else {
            "CommonCheckInRequest(bookingCode='█████', lastName='█████', firstName='█████', " +
                    "locale=$locale)"
        }
    }
}
