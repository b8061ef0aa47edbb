/*
 * Holds one booking's identity fields and hides the personal ones from string output unless
 * debugging is on.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import app.defaults.RuntimeConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoardingPassProfileRequestBooking(
    @Json(name = "bookingCode")
    val bookingCode: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "isGroupBooking")
    val isGroupBooking: Boolean,
) {
    /**
     * When RuntimeConfig.debugEnabled is false, bookingCode, firstName and lastName are masked and
     * only isGroupBooking is shown; logs get this form too.
     */
    override fun toString(): String =
        if (RuntimeConfig.debugEnabled) {
            "BoardingPassProfileRequestBooking(bookingCode=$bookingCode, firstName=$firstName, lastName=$lastName, isGroupBooking=$isGroupBooking)"
        } else {
            "BoardingPassProfileRequestBooking(bookingCode=█████, firstName=█████, lastName=█████, isGroupBooking=$isGroupBooking)"
        }
}
