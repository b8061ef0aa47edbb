/*
 * Holds a profile boarding-pass request: a list of bookings and a language id, stored under JSON
 * keys with the same names.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoardingPassProfileRequest(
    @Json(name = "bookings")
    val bookings: List<BoardingPassProfileRequestBooking>,
    @Json(name = "languageId")
    val languageId: String,
)
