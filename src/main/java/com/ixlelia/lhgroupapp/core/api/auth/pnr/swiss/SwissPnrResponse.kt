/*
 * Holds the four string fields of a Swiss PNR lookup response, filled by the Moshi adapter
 * generated for it. It offers a check that none of the fields is blank.
 */
package com.ixlelia.lhgroupapp.core.api.auth.pnr.swiss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwissPnrResponse(
    @Json(name = "lastName") val lastName: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "transactionId") val transactionIdentifier: String,
    @Json(name = "hash") val hash: String
) {
    /**
     * True only when every field has a non-whitespace character, so "" or "   " in any field
     * fails.
     */
    fun validate() = transactionIdentifier.isNotBlank() &&
            firstName.isNotBlank() &&
            lastName.isNotBlank() &&
            hash.isNotBlank()

    override fun toString(): String {
        // Prints fixed placeholders instead of the field values.
        return "SwissPnrResponse(lastName=\u2588\u2588\u2588\u2588\u2588, firstName=\u2588\u2588\u2588\u2588\u2588, transactionId=\u2588\u2588\u2588\u2588\u2588, hash=\u2588\u2588\u2588\u2588\u2588)"
    }
}
