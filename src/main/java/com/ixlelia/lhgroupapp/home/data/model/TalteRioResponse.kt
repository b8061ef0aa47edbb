package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key fareTeaserOffers maps to talteRioOffers. A missing or null field
 * makes the generated adapter throw.
 */
@JsonClass(generateAdapter = true)
data class TalteRioResponse(
    @Json(name = "currency") val currency: String,
    @Json(name = "currencySymbol") val currencySymbol: String,
    @Json(name = "currencySymbolPrefixed") val currencySymbolPrefixed: Boolean,
    @Json(name = "decisionId") val decisionId: String,
    @Json(name = "fareTeaserOffers") val talteRioOffers: List<TalteRioOfferResponse>
)
