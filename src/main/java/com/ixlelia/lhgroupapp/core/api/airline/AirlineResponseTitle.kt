/*
 * Wraps an airline's title text, held in the required EN field.
 */
package com.ixlelia.lhgroupapp.core.api.airline

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirlineResponseTitle(
    @Json(name = "EN")
    val EN: String
)
