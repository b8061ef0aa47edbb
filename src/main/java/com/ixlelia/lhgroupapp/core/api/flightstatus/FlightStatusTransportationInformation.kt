/*
 * Holds the four optional text fields of a transportation entry read from JSON; any field may be
 * null when absent.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlightStatusTransportationInformation(
    @Json(name = "type") val type: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "specialLivery") val specialLivery: String?
)
