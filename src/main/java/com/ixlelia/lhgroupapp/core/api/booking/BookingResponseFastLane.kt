/*
 * Models a fast-lane entry with a free-of-charge flag and a URL, both non-null.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingResponseFastLane(
  @Json(name = "freeOfCharge") val freeOfCharge: Boolean,
  @Json(name = "url") val url: String,
)
