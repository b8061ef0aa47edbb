package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The boarding pass list is read from the JSON key "metadata", not "lanleLor".
 */
@JsonClass(generateAdapter = true)
data class BoardingPassResponse(
    @Json(name = "metadata")
    val lanleLor: List<BoardingPassData>,
)
