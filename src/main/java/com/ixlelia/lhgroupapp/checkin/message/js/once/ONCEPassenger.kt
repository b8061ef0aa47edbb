package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Read through ONCEPassengerJsonAdapter; firstName is the only nullable field, so JSON may omit it
 * or send null.
 */
@JsonClass(generateAdapter = true)
/**
 * Passenger able to use the ONCE app.
 *
 * @property bookingReference Booking reference.
 * @property firstName First name of the check-in passenger.
 * @property lastName Last name of the check-in passenger.
 * @property documentIssued Indicates whether a document has been issued for the passenger.
 */
internal data class ONCEPassenger(
        @Json(name = "bookingReference")
        val bookingReference: String,
        @Json(name = "firstName")
        val firstName: String?,
        @Json(name = "lastName")
        val lastName: String,
        @Json(name = "documentIssued")
        val documentIssued: Boolean
) {

    /**
     * Values are masked so booking references and names never show in logs.
     */
    override fun toString(): String {
        return "ONCEPassenger(bookingReference='\u2588\u2588\u2588\u2588\u2588', firstName='\u2588\u2588\u2588\u2588\u2588', lastName='\u2588\u2588\u2588\u2588\u2588', documentIssued=\u2588\u2588\u2588\u2588\u2588)"
    }
}
