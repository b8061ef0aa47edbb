/*
 * Moshi model grouping the departure lounges listed under one IATA airport code.
 */
package com.ixlelia.lhgroupapp.airport.data.lounge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both keys are required.
 */
@JsonClass(generateAdapter = true)
data class LoungeResponseLounge(
    @Json(name = "codeIATA") val codeIATA: String,
    @Json(name = "departureLounges") val departureLounges: List<LoungeResponseDepartureLounge>
)
