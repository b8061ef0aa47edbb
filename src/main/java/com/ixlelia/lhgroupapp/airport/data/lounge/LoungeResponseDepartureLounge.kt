/*
 * Moshi model for one departure lounge, nested under an airport entry in the lounge response.
 */
package com.ixlelia.lhgroupapp.airport.data.lounge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only name is required; the other fields are nullable without defaults, so absent keys decode to
 * null, not empty lists.
 */
@JsonClass(generateAdapter = true)
data class LoungeResponseDepartureLounge(
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String?,
    @Json(name = "access") val access: List<String>?,
    @Json(name = "openingHours") val openingHours: LoungeResponseOpeningHours?,
    @Json(name = "description") val description: String?,
    @Json(name = "location") val location: String?,
    @Json(name = "membership") val membership: List<String>?,
    @Json(name = "highlights") val highlights: List<String>?
)
