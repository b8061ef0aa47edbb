/*
 * Moshi's generated adapter reads the JSON keys existed_on_flight and session_exists into two
 * non-nullable Boolean properties.
 */
package com.ixlelia.lhgroupapp.lorvato.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvancedIntegratedServicesManagerSessionExistsResponse(
    @Json(name = "existed_on_flight") val existedOnFlight: Boolean,
    @Json(name = "session_exists") val sessionExists: Boolean
)
