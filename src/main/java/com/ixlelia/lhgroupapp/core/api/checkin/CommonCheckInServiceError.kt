/*
 * Models an error body made of a name and a status code, and recognises two check-in failures from
 * them.
 */
package com.ixlelia.lhgroupapp.core.api.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonCheckInServiceError(
    @Json(name = "name") val name: String,
    @Json(name = "statusCode") val statusCode: Int,
){
    /**
     * This is true only for an exact, case-sensitive name match together with status 404. The same
     * name with status 410 gives false.
     */
    val isCheckInClose: Boolean
        get() = name == "CheckInWindowClosed" && statusCode == 404
    val isCheckInNotPossible: Boolean
        get() = name == "CheckInNotPossible" && statusCode == 404
}
