/*
 * Describes one bound of a booking as Moshi reads it from JSON, with each listed key mapped to a
 * constructor parameter. It keeps the duration both as text and in seconds, the list of flights,
 * and optional irregularity, fast lane and catering preorder parts.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.ixlelia.lhgroupapp.core.api.booking.cateringPreorder.CateringPreorderResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent boolean keys become false and an absent airportrUrl becomes null. duration,
 * durationSeconds and flights have no default, so they must be present.
 */
@JsonClass(generateAdapter = true)
data class BookingResponseBound(
    @Json(name = "duration") val duration: String,
    @Json(name = "durationSeconds") val durationSeconds: Int,
    @Json(name = "irreg") val irreg: BookingResponseBoundIrreg?,
    @Json(name = "fastLane") val fastLane: BookingResponseFastLane?,
    @Json(name = "flights") val flights: List<BookingResponseFlight>,
    @Json(name = "cateringPreorder") val cateringPreorder: CateringPreorderResponse?,
    @Json(name = "bravoLioReportingAvailable") val bravoLioReportingAvailable: Boolean = false,
    @Json(name = "reservationExpiryDateTime") val reservationExpiryDateTime: String?,
    @Json(name = "isReservationConfirmationImpossibleDueToIrregularity") val isReservationConfirmationImpossibleDueToIrregularity: Boolean = false,
    @Json(name = "isEligibleForUpgrade") val isEligibleForUpgrade: Boolean = false,
    @Json(name = "isBaggageDelayed") val isBaggageDelayed: Boolean = false,
    @Json(name = "airportrUrl") val airportrUrl: String? = null,
)
