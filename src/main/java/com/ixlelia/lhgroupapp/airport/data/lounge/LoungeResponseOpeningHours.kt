/*
 * Moshi model of a lounge's weekly opening hours, mapping the JSON's three-letter day keys to full
 * day names.
 */
package com.ixlelia.lhgroupapp.airport.data.lounge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each day defaults to an empty list, so a day absent from the JSON decodes as having no entries
 * rather than failing.
 */
@JsonClass(generateAdapter = true)
data class LoungeResponseOpeningHours(
    @Json(name = "MON") val monday: List<LoungeResponseOpeningHoursEntry> = emptyList(),
    @Json(name = "TUE") val tuesday: List<LoungeResponseOpeningHoursEntry> = emptyList(),
    @Json(name = "WED") val wednesday: List<LoungeResponseOpeningHoursEntry> = emptyList(),
    @Json(name = "THU") val thursday: List<LoungeResponseOpeningHoursEntry> = emptyList(),
    @Json(name = "FRI") val friday: List<LoungeResponseOpeningHoursEntry> = emptyList(),
    @Json(name = "SAT") val saturday: List<LoungeResponseOpeningHoursEntry> = emptyList(),
    @Json(name = "SUN") val sunday: List<LoungeResponseOpeningHoursEntry> = emptyList(),
)
