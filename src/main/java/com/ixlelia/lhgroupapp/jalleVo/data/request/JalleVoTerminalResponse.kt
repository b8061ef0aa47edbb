/*
 * Moshi model for one terminal, whose JSON areas array is read into its checkpoints list.
 */
package com.ixlelia.lhgroupapp.jalleVo.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JalleVoTerminalResponse(
    @Json(name = "name") val name: String,
    @Json(name = "areas") val checkpoints: List<JalleVoCheckpointResponse>
)
