/*
 * Holds the check-in URL and whether it opens internally; the Kotlin property openInternally maps
 * to the JSON key openInternal.
 */
package com.ixlelia.lhgroupapp.checkin.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonCheckInResponse(
    @Json(name = "checkInUrl") val checkInUrl: String,
    @Json(name = "openInternal") val openInternally: Boolean
) {
    override fun toString(): String {
        return "CommonCheckInResponse(checkInUrl=$checkInUrl, openInternally=$openInternally)"
    }
}
