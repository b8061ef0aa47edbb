/*
 * Describes one booking inside a boarding pass request: the booking code, the passenger's first
 * and last name, a group-booking flag and a hash. Each field is sent under a JSON key with the
 * same name as the property.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import app.defaults.RuntimeConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoardingPassPnrRequestBooking(
    @Json(name = "bookingCode")
    val bookingCode: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "isGroupBooking")
    val isGroupBooking: Boolean,
    @Json(name = "hash")
    val hash: String,
) {
    /**
     * With debug off, every field is masked, including the isGroupBooking flag. A log line then
     * shows only that a booking entry was present, not its code, the name, whether it is a group
     * booking, or its hash.
     */
    override fun toString(): String = if (RuntimeConfig.debugEnabled) {
        "BoardingPassPnrRequestBooking(" +
                "bookingCode=$bookingCode, " +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "isGroupBooking=$isGroupBooking, " +
                "hash=$hash" +
                ")"
    } else {
        "BoardingPassPnrRequestBooking(" +
                "bookingCode=█████, " +
                "firstName=█████, " +
                "lastName=█████, " +
                "isGroupBooking=█████, " +
                "hash=█████" +
                ")"
    }
}
