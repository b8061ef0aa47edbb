/*
 * One offer parsed by Moshi. No field has a default or a nullable type, so each JSON key must be
 * present and non-null.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalteRioOfferResponse(
    @Json(name = "topDeal") val topDeal: Boolean,
    @Json(name = "city") val city: String,
    @Json(name = "cityName") val cityName: String,
    @Json(name = "cityNameUrl") val cityNameUrl: String,
    @Json(name = "price") val price: Double
)
