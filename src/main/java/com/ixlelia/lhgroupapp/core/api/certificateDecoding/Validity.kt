/*
 * Holds a validity result with a required status and an optional expiry date and invalidity
 * reason, all plain strings.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Validity constructor(
    @Json(name = "status")
    val status: String,
    @Json(name = "expiryDate") val expiryDate: String?,
    @Json(name = "invalidityReason") val invalidityReason: String?
) {
    // All values are masked so they never end up in logs.
    override fun toString(): String =
        "Validity(status='\u2588\u2588\u2588\u2588\u2588', expiryDate=\u2588\u2588\u2588\u2588\u2588, invalidityReason=\u2588\u2588\u2588\u2588\u2588)"
}
