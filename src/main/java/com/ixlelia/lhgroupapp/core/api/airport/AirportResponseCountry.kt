/*
 * Holds a country's id and its title map; either may be null or absent in the JSON.
 */
package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirportResponseCountry(
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: Map<String, String>?,
)
