/*
 * Holds one booking's reference, optional creation date, group flag and list of bounds. Its
 * toString shows the reference only when RuntimeConfig.debugEnabled is true.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import app.defaults.RuntimeConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingResponseTrip(
    @Json(name = "pnr") val pnr: String,
    @Json(name = "pnrCreationDate") val pnrCreationDate: String?,
    @Json(name = "isGroupBooking") val isGroupBooking: Boolean,
    @Json(name = "bounds") val bounds: List<BookingResponseBound>
) {
    // The booking reference is masked unless the debug flag is set
    override fun toString(): String {
        // Only pnr differs between the two branches. The creation date, bounds and group flag are
        // printed either way, and bounds use their own toString.
        return if (RuntimeConfig.debugEnabled) "BookingResponseTrip(" +
                "pnr='$pnr', " +
                "pnrCreationDate='$pnrCreationDate', " +
                "bounds=$bounds, " +
                "isGroupBooking=$isGroupBooking)"
        else "BookingResponseTrip(" +
                "pnr='█████', " +
                "pnrCreationDate='$pnrCreationDate', " +
                "bounds=$bounds, " +
                "isGroupBooking=$isGroupBooking)"
    }
}
