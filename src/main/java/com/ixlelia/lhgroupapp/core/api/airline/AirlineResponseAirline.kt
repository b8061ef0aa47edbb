/*
 * One airline entry with a required code and title, and an ICAO code that may be null or absent.
 */
package com.ixlelia.lhgroupapp.core.api.airline

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirlineResponseAirline(
    @Json(name = "code")
    val code: String,
    @Json(name = "codeICAO")
    val codeICAO: String?,
    @Json(name = "title")
    val title: AirlineResponseTitle
)
