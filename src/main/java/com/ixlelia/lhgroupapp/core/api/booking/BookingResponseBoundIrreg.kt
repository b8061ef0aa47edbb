/*
 * Carries the three required flags of a bound's irreg object, which
 * BookingResponseBoundIrregJsonAdapter reads and writes.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingResponseBoundIrreg (
    @Json(name = "offerSelfServiceCheckin") val offerSelfServiceCheckin: Boolean,
    @Json(name = "goodForTrain") val goodForTrain: Boolean,
    @Json(name = "offerServiceCenter") val offerServiceCenter: Boolean
)
