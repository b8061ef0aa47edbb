/*
 * Holds one booking lookup whose JSON keys differ from the property names (lastname, destin,
 * depdate), with all five strings required.
 */
package com.ixlelia.lhgroupapp.core.legacy.os

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OsLegacyBooking(
    @Json(name = "code") val code: String,
    @Json(name = "lastname") val lastName: String,
    @Json(name = "origin") val origin: String,
    @Json(name = "destin") val destination: String,
    @Json(name = "depdate") val departureDate: String
) {

    // Booking code and last name are masked; flight data is shown as is.
    override fun toString(): String {
        // origin, destination and departureDate are printed unmasked, so they appear wherever this
        // object is logged.
        return "OsLegacyBooking(" +
                "code='\u2588\u2588\u2588\u2588\u2588', " +
                "lastName='\u2588\u2588\u2588\u2588\u2588', " +
                "origin='$origin', " +
                "destination='$destination', " +
                "departureDate='$departureDate')"
    }
}
