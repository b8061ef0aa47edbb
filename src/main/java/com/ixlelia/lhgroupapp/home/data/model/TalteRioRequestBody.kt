/*
 * Moshi serializes this JSON body, which carries touch point and decision type ids, a timestamp
 * string, an integer timezone and a trip type.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalteRioRequestBody(
    @Json(name = "touchPointId")
    val touchPointId: String,
    @Json(name = "decisionTypeId")
    val decisionTypeId: String,
    @Json(name = "timestamp")
    val timestamp: String,
    @Json(name = "timezone")
    val timezone: Int,
    @Json(name = "tripType")
    val tripType: String
)
