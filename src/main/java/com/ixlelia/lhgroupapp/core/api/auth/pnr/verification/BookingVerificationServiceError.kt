package com.ixlelia.lhgroupapp.core.api.auth.pnr.verification

import com.squareup.moshi.Json

/**
 * The error body of a failed booking (PNR) verification.
 */
data class BookingVerificationServiceError(
    @Json(name = "name") val name: String,
    @Json(name = "statusCode") val statusCode: Int
) {
    fun isPnrCancelledError() =
        name == "Cancelled" && statusCode == 404

    fun isPnrNotFoundError() =
        name == "NotFound" && statusCode == 404
}
