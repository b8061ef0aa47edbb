/*
 * Request body for check-in, keyed by booking code, transaction id and locale. The JSON names
 * differ from the pnr and tid properties, and toString masks both of them.
 */
package com.ixlelia.lhgroupapp.core.api.swiss.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LXCheckInRequest(
    @Json(name = "bookingCode") val pnr: String,
    @Json(name = "transactionId") val tid: String,
    @Json(name = "locale") val locale: String
) {
    override fun toString(): String {
        return "LXCheckInRequest(pnr='\u2588\u2588\u2588\u2588\u2588', tid='\u2588\u2588\u2588\u2588\u2588', locale='$locale')"
    }
}
