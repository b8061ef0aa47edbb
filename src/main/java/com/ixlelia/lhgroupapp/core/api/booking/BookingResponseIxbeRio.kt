/*
 * Holds an optional map of text pairs under the JSON key location and an optional closing-date
 * string.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingResponseIxbeRio(

    @Json(name = "location")
    val locationDict: Map<String, String>?,

    @Json(name = "closingDate")
    val closingDate: String?

)
