/*
 * Describes a means of transport by type, name, code and special livery, and any of these may be
 * absent or null in JSON.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingResponseTransportationInformation(
    @Json(name = "type") val type: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "specialLivery") val specialLivery: String?
)
