/*
 * Describes the JSON request body for a seat change, with pnr, first and last name, and the
 * amadeusFlightIds list.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each property maps to a JSON key of the same name, and the adapter below reads and writes
 * exactly these four keys.
 */
@JsonClass(generateAdapter = true)
data class SeatChangeDraneFenBodyParams(
    @Json(name = "pnr") val pnr: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "amadeusFlightIds") val amadeusFlightIds: List<String>
)
