/*
 * Holds the check-in response's flight list, read from the JSON key "flights".
 */
package com.ixlelia.lhgroupapp.core.api.swiss.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LXCheckInResponse(
    @Json(name = "flights")
    val flights: List<LXCheckInFlight>
)
