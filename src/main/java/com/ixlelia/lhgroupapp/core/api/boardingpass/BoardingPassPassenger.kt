/*
 * Holds the passenger named on a boarding pass; the ticket number may be missing and is then null.
 * Its string form masks every field unless debug output is enabled.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import app.defaults.RuntimeConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoardingPassPassenger(
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "ticketNumber")
    val passengerTicketNumber: String?
) {
    /**
     * With debug off, all three fields are masked, so even a null ticket number is hidden.
     */
    override fun toString(): String = if (RuntimeConfig.debugEnabled) {
        "BoardingPassPassenger(" +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "ticketNumber=$passengerTicketNumber" +
                ")"
    } else {
        "BoardingPassPassenger(" +
                "firstName=█████, " +
                "lastName=█████, " +
                "ticketNumber=█████" +
                ")"
    }
}
