/*
 * Holds the pnr and passenger last name for Moshi's generated adapter; both are required non-null
 * strings.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingIdentification(
    @Json(name = "pnrNumber") val pnr: String,
    @Json(name = "passengerLastName") val lastName: String
)
