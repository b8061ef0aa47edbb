/*
 * Holds the four strings that identify one booking in a multi-booking request. Its toString checks
 * RuntimeConfig.debugEnabled on every call and prints either the real values or a fixed
 * placeholder for each field.
 */
package com.ixlelia.lhgroupapp.core.api.booking.multiple

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.defaults.RuntimeConfig

/**
 * Moshi finds BookingRequestDetailsJsonAdapter for this type by its name.
 */
@JsonClass(generateAdapter = true)
data class BookingRequestDetails(
    @Json(name = "bookingCode")
    val bookingCode: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "hash")
    val hash: String,
) {
    // Values are masked unless debug output is enabled
    override fun toString(): String =
        if (RuntimeConfig.debugEnabled) {
            "BookingRequestDetails(bookingCode=$bookingCode, lastName=$lastName, firstName=$firstName, hash=$hash)"
        } else {
            "BookingRequestDetails(bookingCode=█████, lastName=█████, firstName=█████, hash=█████)"
        }
}
