/*
 * Carries a service error's name and status code, and recognises two 404 cases by exact,
 * case-sensitive name match.
 */
package com.ixlelia.lhgroupapp.core.api.auth.pnr.swiss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwissPnrServiceError(
    @Json(name = "name") val name: String,
    @Json(name = "statusCode") val statusCode: Int
) {
    fun isNotRetrievableOnline() =
        name == "PnrNotRetrievable" && statusCode == 404

    fun isPnrCancelledError() =
        name == "Cancelled" && statusCode == 404
}
