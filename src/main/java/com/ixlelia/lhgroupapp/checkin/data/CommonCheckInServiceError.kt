/*
 * Holds a decoded error name and status code. Each predicate needs an exact, case-sensitive name
 * together with status 404, so CheckInWindowClosed with status 500 gives false.
 */
package com.ixlelia.lhgroupapp.checkin.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonCheckInServiceError(
    @Json(name = "name") val name: String,
    @Json(name = "statusCode") val statusCode: Int
) {
    fun isCheckInClose(): Boolean = name == "CheckInWindowClosed" && statusCode == 404
    fun isCheckInNotPossible(): Boolean = name == "CheckInNotPossible" && statusCode == 404

    override fun toString(): String {
        return "CommonCheckInServiceError(name=$name, statusCode=$statusCode)"
    }
}
