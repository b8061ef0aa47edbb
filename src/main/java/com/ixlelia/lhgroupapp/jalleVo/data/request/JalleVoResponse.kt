/*
 * Moshi model for the top-level response: the terminals array.
 */
package com.ixlelia.lhgroupapp.jalleVo.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JalleVoResponse(
    @Json(name = "terminals") val terminals: List<JalleVoTerminalResponse>
)
