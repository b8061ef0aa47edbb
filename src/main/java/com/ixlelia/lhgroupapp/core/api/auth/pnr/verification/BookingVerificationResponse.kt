/*
 * Keeps the booking code, the passenger's first and last name and the hash in private constructor
 * properties, mapped from the JSON keys in their @Json names and read back through plain getters.
 */
package com.ixlelia.lhgroupapp.core.api.auth.pnr.verification

import com.squareup.moshi.Json

/**
 * A verified booking (PNR) as the verification service returns it.
 */
class BookingVerificationResponse(
    @Json(name = "bookingCode") private val bookingCode: String,
    @Json(name = "firstName") private val firstName: String,
    @Json(name = "lastName") private val lastName: String,
    @Json(name = "hash") private val hash: String
) {
    fun getBookingCode() = bookingCode
    fun getFirstName() = firstName
    fun getLastName() = lastName
    fun getHash() = hash

    /**
     * Name and hash are left out, so logging a response shows only the booking code.
     */
    override fun toString() = "BookingVerificationResponse(bookingCode=$bookingCode)"
}
