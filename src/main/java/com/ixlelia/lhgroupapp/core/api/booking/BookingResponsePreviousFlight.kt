/*
 * Holds a previous flight as three required strings, with the date kept as raw text.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingResponsePreviousFlight(
  @param:Json(name = "operatingAirline")
  val operatingAirline: String,
  @param:Json(name = "operatingNumber")
  val operatingNumber: String,
  @param:Json(name = "date")
  val date: String,
)
