/*
 * Moshi model for one checkpoint; the JSON key workload is read into waitingTime, and lastUpdate
 * is the only field allowed to be null.
 */
package com.ixlelia.lhgroupapp.jalleVo.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JalleVoCheckpointResponse(
    @Json(name = "lastUpdate") val lastUpdate: String?,
    @Json(name = "name") val name: String,
    @Json(name = "workload") val waitingTime: String,
    @Json(name = "maxTime") val maxTime: Int,
    @Json(name = "minTime") val minTime: Int
)
