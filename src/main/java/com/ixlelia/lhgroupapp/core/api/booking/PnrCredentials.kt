/*
 * Holds the three booking lookup credentials, mapped to JSON under the same names by a generated
 * adapter, and hides their values in toString unless the runtime debug flag is on.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import app.defaults.RuntimeConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PnrCredentials(
    @Json(name = "bookingCode")
    val bookingCode: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "firstName")
    val firstName: String
) {
    /**
     * With debug off, each value prints as five block characters whatever its real length, so the
     * output reveals neither content nor size.
     */
    override fun toString(): String = if (RuntimeConfig.debugEnabled) {
        "PnrCredentials(bookingCode=$bookingCode, lastName=$lastName, firstName=$firstName)"
    } else {
        "PnrCredentials(bookingCode=${"█".repeat(5)}, lastName=${"█".repeat(5)}, firstName=${"█".repeat(5)})"
    }
}
