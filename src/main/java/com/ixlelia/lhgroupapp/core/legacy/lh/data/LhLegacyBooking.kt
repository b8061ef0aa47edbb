/*
 * Holds one booking's names, booking code (JSON key amdRecordLocator) and a boarding date that may
 * be missing or null.
 */
package com.ixlelia.lhgroupapp.core.legacy.lh.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LhLegacyBooking(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "amdRecordLocator") val bookingCode: String,
    @Json(name = "boardingDate") val boardingDate: String?
) {
    /**
     * Returns constant text without any field values, so printing a booking shows none of its
     * data.
     */
    override fun toString(): String {
        return "LhLegacyBooking(firstName='\u2588\u2588\u2588\u2588\u2588', lastName='\u2588\u2588\u2588\u2588\u2588', bookingCode='\u2588\u2588\u2588\u2588\u2588', boardingDate=\u2588\u2588\u2588\u2588\u2588)"
    }
}
