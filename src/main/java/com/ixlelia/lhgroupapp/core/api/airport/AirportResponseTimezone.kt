/*
 * Describes a time zone with a required title and four optional strings, each read from the JSON
 * key of the same name.
 */
package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirportResponseTimezone(
    @Json(name = "id")
    val id: String?,
    @Json(name = "country")
    val country: String?,
    @Json(name = "zone")
    val zone: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "utcVariation")
    val utcVariation: String?,
)
