/*
 * Holds a booking class as a required code and name, read from JSON keys of the same names.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingResponseBookingClass(

    @Json(name = "code")
    val code: String,
    
    @Json(name = "name")
    val name: String

)
