package com.ixlelia.lhgroupapp.checkin.data.once.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [ONCEPassenger] is a data class that represents passenger information
 *
 * @property bookingReference booking reference
 * @property firstName first name. This can be null
 * @property lastName last name
 * @property documentIssued a boolean value indicating if a document has been issued for the passenger
 */
@JsonClass(generateAdapter = true)
data class ONCEPassenger(
    @Json(name = "bookingReference") val bookingReference: String,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "documentIssued") val documentIssued: Boolean
) {
    /**
     * Fixed masked text in place of the data-class default, so booking references and names never
     * reach logs; documentIssued is masked too.
     */
    override fun toString(): String =
        "ONCEPassenger(bookingReference='\u2588\u2588\u2588\u2588\u2588', firstName='\u2588\u2588\u2588\u2588\u2588', lastName='\u2588\u2588\u2588\u2588\u2588', documentIssued=\u2588\u2588\u2588\u2588\u2588)"
}
