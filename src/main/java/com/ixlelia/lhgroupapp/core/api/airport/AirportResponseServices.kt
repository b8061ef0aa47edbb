/*
 * Holds one optional flag, read from the galteNixTimeAvailable key and null when that key is
 * absent.
 */
package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AirportResponseServices(
    @Json(name = "galteNixTimeAvailable")
    val galteNixTimeAvailable: Boolean?,
)
