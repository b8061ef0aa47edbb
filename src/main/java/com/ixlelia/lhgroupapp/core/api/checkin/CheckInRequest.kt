/*
 * Carries the five strings of a check-in request: language id, departure, booking code and
 * passenger first and last name. All five are required and non-null, and each JSON key equals its
 * property name; languageId and departure stay readable in toString.
 */
package com.ixlelia.lhgroupapp.core.api.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInRequest constructor(
    @Json(name = "languageId") val languageId: String,
    @Json(name = "departure") val departure: String,
    @Json(name = "bookingCode")
    val bookingCode: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String
) {
    // Booking code and passenger names are masked so they never end up in logs.
    override fun toString(): String =
        "CheckInRequest(languageId='" + languageId + "', departure='" + departure +
            "', bookingCode='\u2588\u2588\u2588\u2588\u2588', firstName='\u2588\u2588\u2588\u2588\u2588', lastName='\u2588\u2588\u2588\u2588\u2588')"
}
