/*
 * Request body asking for the boarding passes of the listed bookings, in the language given by
 * languageId.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoardingPassPnrRequest(
    @Json(name = "bookings") val bookings: List<BoardingPassPnrRequestBooking>,
    @Json(name = "languageId") val languageId: String
)
