package com.ixlelia.lhgroupapp.checkin.data.once.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One passenger of an ONCE check-in flow end message; firstName is the only optional field.
 */
@JsonClass(generateAdapter = true)
data class ONCEPassenger(
    @Json(name = "bookingReference")
    val bookingReference: String,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "documentIssued")
    val documentIssued: Boolean
)
