/*
 * One opening and closing time pair in a day's list.
 */
package com.ixlelia.lhgroupapp.airport.data.lounge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Times stay raw nullable strings; nothing parses them here.
 */
@JsonClass(generateAdapter = true)
data class LoungeResponseOpeningHoursEntry(
    @Json(name = "openingTime") val openingTime: String?,
    @Json(name = "closingTime") val closingTime: String?
)
