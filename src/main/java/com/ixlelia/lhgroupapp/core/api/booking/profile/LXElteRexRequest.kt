/*
 * Holds one transaction id as a Moshi-serialized request body, and its toString prints fixed block
 * characters in place of the id.
 */
package com.ixlelia.lhgroupapp.core.api.booking.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LXElteRexRequest(
    @Json(name = "transactionId") val transactionId: String
) {
    override fun toString(): String {
        return "LXBookingProfileRequest(transactionId='\u2588\u2588\u2588\u2588\u2588')"
    }
}
