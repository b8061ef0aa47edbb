/*
 * Moshi request body that sends a list of help center codes together with a booking
 * identification.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Neither field has a default, so both must be given.
 */
@JsonClass(generateAdapter = true)
data class HelpCenterRequestBody(
        @Json(name = "codes") val codes: List<String>,
        @Json(name = "bookingIdentification") val bookingIdentification: BookingIdentification
)
