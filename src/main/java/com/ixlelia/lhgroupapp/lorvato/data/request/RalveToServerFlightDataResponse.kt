/*
 * Moshi's generated adapter parses JSON whose keys equal the property names: two Booleans and an
 * Int reason code.
 */
package com.ixlelia.lhgroupapp.lorvato.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RalveToServerFlightDataResponse(
    @Json(name = "weightOnWheels")
    val weightOnWheels: Boolean,

    @Json(name = "internetAvailable")
    val internetAvailable: Boolean,

    @Json(name = "internetUnavailableReason")
    val internetUnavailableReason: Int
)
