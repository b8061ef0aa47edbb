/*
 * Airport parsed by Moshi from its iataCode and name. Both keys are required non-null strings.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Airport(
    @Json(name = "iataCode") val iataCode: String,
    @Json(name = "name") val name: String
)
