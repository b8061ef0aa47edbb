/*
 * Holds the pnr, status code and name of a booking error, with a toString that can hide the pnr.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.defaults.RuntimeConfig

@JsonClass(generateAdapter = true)
public data class BookingResponseError(
    @Json(name = "pnr") val pnr: String,
    @Json(name = "statusCode") val statusCode: Int,
    @Json(name = "name") val name: String
) {
    /**
     * Only toString masks pnr; equals, hashCode, copy and the JSON adapter still use the real
     * value.
     */
    override fun toString(): String {
        // The booking reference is masked unless the runtime flag allows it
        return if (RuntimeConfig.debugEnabled) {
            "BookingResponseError(pnr='$pnr', statusCode=$statusCode, name='$name')"
        } else {
            "BookingResponseError(pnr='█████', statusCode=$statusCode, name='$name')"
        }
    }
}
